/*
 * Drives the square screen against the StandInServer that MemberScreensSetup starts before each
 * test and that stopServer stops after it. The test first posts ten topics straight to the
 * server's interface endpoint, then opens SquareActivity and waits for the first page. It scrolls
 * to load the next page and picks one older row to check. That row must show its author and
 * comment, a picture click must open ImageViewPagerActivity at the clicked index, and a head click
 * must open WebViewActivity on that topic's share page.
 */
package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.positionOf;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = MemberScreensSetup.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * With 10 new posts the square has 13: page 1 brings the newest 10, scrolling to the end
     * appends the 3 older ones; a post's pictures open the viewer, its head its web page.
     */
    @Test
    public void commentsPageToTheEndAndOpenPicturesAndTheirPage() throws Exception {
        // All posts are sent before the activity is built, so its first page request already sees
        // them.
        for (int i = 1; i <= 10; i++) {
            post("{\"service\":\"addTopicInfo\",\"user_id\":\"10002\",\"topic_info\":\"post " + i + "\"}");
        }
        SquareActivity square = Robolectric.buildActivity(SquareActivity.class).setup().get();
        final SingleLayoutListView list = (SingleLayoutListView) square.findViewById(R.id.lv_comm);
        // items leaves out header and footer rows, so only posts are compared with 10.
        idleUntil(() -> items(list) == 10);
        // Ten scrolls of a full list height each carry the list well past ten rows, so it reaches
        // its end and asks for the next page.
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(list.getHeight());
        }
        idleUntil(() -> items(list) == 13);

        // The row is built from the adapter rather than taken from the list's children, so it
        // exists even if it is scrolled off screen. Measuring it at the list's width and laying it
        // out gives the picture grid child views to click.
        int paris = positionOf(list, "巴黎的清晨，塞纳河边散步。");
        View row = list.getAdapter().getView(paris, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        assertTrue(shows(row, "Lily"));
        assertTrue(shows(row, "Lily:好美！"));
        GridView pictures = (GridView) row.findViewById(R.id.gvImages);
        // Clicks the second picture (position 1). The started intent must carry both picture URLs
        // under "url_tag" and the index 1 under "POS_tag".
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        Intent toPictures = shadowOf(square).getNextStartedActivity();
        assertEquals(ImageViewPagerActivity.class.getName(), toPictures.getComponent().getClassName());
        assertEquals(2, toPictures.getStringArrayListExtra("url_tag").size());
        assertEquals(1, toPictures.getIntExtra("POS_tag", -1));

        // The head click's intent is fed to a real WebViewActivity, so the test can check the
        // title it shows and the URL its WebView last loaded, built from the server's port and
        // topic id 60001.
        row.findViewById(R.id.ivHead).performClick();
        Intent toPage = shadowOf(square).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, toPage).setup().get();
        assertTrue(shows(page.getWindow().getDecorView(), page.getString(R.string.square_web_title)));
        assertEquals("http://127.0.0.1:" + server.getPort() + "/share/share2.html?topic_id=60001",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * getCount includes header and footer views, which are subtracted. For example, 13 posts with
     * one header and one footer give 15 - 1 - 1 = 13.
     */
    private static int items(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Sends the JSON as a UTF-8 POST body to the server's interface endpoint. getResponseCode
     * waits for the answer, and the test fails unless it is 200.
     */
    private void post(String json) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.getPort() + "/interface/interfacecode.do?returntype=2");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        OutputStream out = connection.getOutputStream();
        out.write(json.getBytes("UTF-8"));
        out.close();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
