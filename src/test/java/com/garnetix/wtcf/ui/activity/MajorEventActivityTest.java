package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MajorEventActivityTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void eventsShowPageOneUnderTheBannersAndTheEndOfTheListAppendsPageTwo() throws Exception {
        server = MemberScreensSetup.start("1");
        final MajorEventActivity screen = Robolectric.buildActivity(MajorEventActivity.class).setup().get();
        // The five dots are checked right after setup, before any waiting, so they must exist
        // without the list reply.
        assertEquals(5, screen.dotLayout.getChildCount());
        // Page one holds 10 events; waiting on events.size keeps rows from being read before they
        // arrive.
        idleUntil(() -> screen.events.size() == 10);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals("Yearly tourism summit", row(screen, 0));

        int total = screen.listView.getAdapter().getCount();
        // First visible 0 with visible count and total both equal to the item count tells the list
        // its last item is on screen. With 12 items, for example, the call is onScroll(list, 0,
        // 12, 12).
        screen.listView.onScroll(screen.listView, 0, total, total);
        // Page two adds a single event, giving 11.
        idleUntil(() -> screen.events.size() == 11);
        assertEquals("Yearly tourism summit", row(screen, 0));
        // Page two is appended: row 0 still holds the first event and the new one sits at index
        // 10.
        assertEquals("Milan city forum", row(screen, 10));
        // page 2 is short, so it is the last: the "load more" bar goes and nothing more is asked for
        View loadMore = screen.listView.getAdapter().getView(screen.listView.getAdapter().getCount() - 1, null, screen.listView);
        assertEquals(View.GONE, loadMore.getVisibility());
    }

    @Test
    public void anEventOpensWithItsPicturesTitleAndContent() throws Exception {
        server = MemberScreensSetup.start("0");
        final MajorEventActivity screen = Robolectric.buildActivity(MajorEventActivity.class).setup().get();
        idleUntil(() -> screen.events.size() > 0);
        // The first position after the headers is the first event; the null view is allowed here
        // and the position doubles as the id.
        int first = screen.listView.getHeaderViewsCount();
        screen.listView.performItemClick(null, first, first);

        Intent open = shadowOf(screen).getNextStartedActivity();
        // Built from the started Intent, so the detail reads the extras the list put.
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, open).setup().get();
        assertEquals("年度旅游峰会", detail.tvEventTitle.getText().toString());
        assertTrue(detail.tvContent.getText().toString().contains("联合会年度峰会在北京举行。"));
        // Two dots are expected, matching the event's two pictures.
        assertEquals(2, detail.dotLayout.getChildCount());
    }

    @Test
    public void eventsWebPageOfTheSavedLanguageLoadsAndTheBarHidesWhenItFinishes() throws Exception {
        server = MemberScreensSetup.start("1");
        MajorEventWebActivity web = Robolectric.buildActivity(MajorEventWebActivity.class).setup().get();
        // One looper pass lets the page load start before its URL is read.
        ShadowLooper.idleMainLooper();
        String url = shadowOf(web.wvEvent).getLastLoadedUrl();
        // The expected URL is the server's bare host, the events page path, and the saved language
        // as the query, so language "1" gives language=1.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/activity/activity_list.html?language=1", url);
        assertEquals(View.VISIBLE, web.pbLoading.getVisibility());

        // The WebView shadow doesn't fetch pages, so the test calls the screen's WebViewClient
        // onPageFinished itself to end the load.
        shadowOf(web.wvEvent).getWebViewClient().onPageFinished(web.wvEvent, url);
        assertEquals(View.GONE, web.pbLoading.getVisibility());
    }

    /** The title the list shows in the row of the event at this index. */
    private static String row(MajorEventActivity screen, int index) {
        // Header views come first in the adapter, so event index 0 sits right after them.
        int position = screen.listView.getHeaderViewsCount() + index;
        View row = screen.listView.getAdapter().getView(position, null, screen.listView);
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }
}
