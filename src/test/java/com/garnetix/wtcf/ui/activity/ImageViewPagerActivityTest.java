package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImageViewPagerActivityTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void opensAtTheGivenPictureAndATapCloses() throws Exception {
        server = MemberScreensSetup.start("1");
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            urls.add(picture(i));
        }
        // url_tag carries the list and POS_tag the index shown first; 2 is the last of the three
        // pictures.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageViewPagerActivity.class)
                .putStringArrayListExtra("url_tag", urls).putExtra("POS_tag", 2);
        final ImageViewPagerActivity viewer = Robolectric.buildActivity(ImageViewPagerActivity.class, open).setup().get();
        assertEquals(3, viewer.slideView.getAdapter().getCount());
        assertEquals(2, viewer.slideView.getCurrentItem());
        // Child 0 is the first page the pager attached, which need not be the one at position 2;
        // the checks only need some page to finish loading.
        idleUntil(() -> viewer.slideView.getChildCount() > 0);
        final View page = viewer.slideView.getChildAt(0);
        // The progress view going GONE is taken as the end of loading, after which the image view
        // must hold a drawable.
        idleUntil(() -> page.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertNotNull(((ImageView) page.findViewById(R.id.pv_image)).getDrawable());

        page.findViewById(R.id.pv_image).performClick();
        assertTrue(viewer.isFinishing());
    }

    private String picture(int i) {
        // The pictures are served from the server's event 50001 upload path, numbered 1 to 3.
        return "http://127.0.0.1:" + server.getPort() + "/ImagesUpload/upload/event/50001/" + i + ".jpg";
    }
}
