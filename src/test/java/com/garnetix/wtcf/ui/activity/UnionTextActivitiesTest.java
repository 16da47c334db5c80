/*
 * Checks three text screens against the StandInServer, started in each test with "1" where English
 * text is expected and "0" where Chinese is. The screens are the federation detail with an inline
 * picture, the regulation, and contact with its map button. The picture test takes the single
 * ImageSpan in the text and requires its bitmap to be the very one the image loader's memory cache
 * holds for the span's source.
 */
package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.garnetix.wtcf.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UnionTextActivitiesTest {

    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void federationDetailShowsTheTextWithItsPicture() throws Exception {
        server = MemberScreensSetup.start("1");
        final FedDetailActivity detail = Robolectric.buildActivity(FedDetailActivity.class).setup().get();
        idleUntil(() -> detail.tvContent.getText().toString().contains("its office is in Beijing"));
        // the picture arrives later: EmojiImageGetter posts on EventBus and the text is drawn again
        idleUntil(() -> picture(detail.tvContent) != null && picture(detail.tvContent) == loaded(detail.tvContent));
    }

    /**
     * Returns the span only when the text holds exactly one ImageSpan. With none or several it
     * returns null, so the wait goes on instead of checking the wrong span.
     */
    private static ImageSpan span(TextView view) {
        ImageSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ImageSpan.class);
        return spans.length == 1 ? spans[0] : null;
    }

    /**
     * Null while there is no single span or its drawable is not a BitmapDrawable.
     */
    private static Bitmap picture(TextView view) {
        ImageSpan span = span(view);
        return span != null && span.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) span.getDrawable()).getBitmap() : null;
    }

    /** The picture of the text's source as the image loader holds it. */
    private static Bitmap loaded(TextView view) {
        // loaded is reached only after picture returned non-null in the same && condition, so
        // span(view) is not null here. The == in that condition compares Bitmap instances, not
        // pixels.
        List<Bitmap> cached = MemoryCacheUtils.findCachedBitmapsForImageUri(span(view).getSource(),
                ImageLoader.getInstance().getMemoryCache());
        return cached.isEmpty() ? null : cached.get(0);
    }

    @Test
    public void regulationShowsTheChineseText() throws Exception {
        server = MemberScreensSetup.start("0");
        final RegulationActivity regulation = Robolectric.buildActivity(RegulationActivity.class).setup().get();
        idleUntil(() -> regulation.tvContent.getText().toString().contains("第二条 本会是非营利性国际组织。"));
    }

    @Test
    public void contactShowsTheEnglishTextAndMapSearchesTheFederation() throws Exception {
        server = MemberScreensSetup.start("1");
        final ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        idleUntil(() -> contact.tvContent.getText().toString().contains("Phone: +86 10 00000000"));

        // The map icon must start an ACTION_VIEW intent whose geo URI searches the federation's
        // Chinese name, encoded with Uri.encode.
        MemberScreensSetup.click(contact, R.id.iv_map);
        Intent map = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=" + Uri.encode("世界旅游城市联合会"), map.getDataString());
    }
}
