package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.click;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.positionOf;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.tapItem;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CityMemberActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // start() with no argument saves language "0" and points both host settings at this
        // server's port, so every screen built in the test talks to it.
        server = MemberScreensSetup.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void gridOpensCityDetailAndItsArticle() throws Exception {
        final CityMemberActivity cities = Robolectric.buildActivity(CityMemberActivity.class).setup().get();
        final GridView grid = (GridView) cities.findViewById(R.id.city_gridView);
        // idleUntil runs the main looper in 20 ms steps, sleeping between them, until the grid has
        // an adapter, and fails the test after about 15 s.
        idleUntil(() -> grid.getAdapter() != null);
        View sideBar = cities.findViewById(R.id.side_bar);
        // The touch is at y = height × 12.5 / 26, the middle of the 13th of 26 equal bands, which
        // the test expects to be "M". For example, a 520 px bar gives y = 250, inside the band
        // from 240 to 260. x = 5 stays just inside the bar's left edge.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() * 12.5f / 26, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("M", text(cities, R.id.show_char));
        assertEquals(View.VISIBLE, cities.findViewById(R.id.show_char).getVisibility());
        // After 300 ms of looper time the letter overlay must already be gone, so its hiding has
        // to be scheduled no later than that.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, cities.findViewById(R.id.show_char).getVisibility());
        // positionOf renders each item through the adapter and returns the first one with a text
        // view showing exactly this text.
        tapItem(grid, positionOf(grid, "北京"));
        // getNextStartedActivity hands out the oldest Intent not yet taken, here the one the tap
        // produced.
        Intent toCity = shadowOf(cities).getNextStartedActivity();
        assertEquals("100003", toCity.getStringExtra("city_id"));

        final CityDetailActivity city = Robolectric.buildActivity(CityDetailActivity.class, toCity).setup().get();
        final ListView categories = (ListView) city.findViewById(R.id.lv_category);
        idleUntil(() -> categories.getAdapter() != null);
        assertEquals("北京", text(city, R.id.tv_titel));
        assertTrue(text(city, R.id.tv_dec).contains("北京是中国的首都"));
        // getChildAt takes the adapter position as a child index, which matches only while the
        // list shows its rows from position 0 with none scrolled off.
        View news = categories.getChildAt(positionOf(categories, "旅游资讯"));
        // The news row holds a view pager; child 0 is its first page, whose first picture is
        // expected to open article 40003.
        ViewGroup firstPage = (ViewGroup) ((ViewGroup) news.findViewById(R.id.viewPager)).getChildAt(0);
        firstPage.findViewById(R.id.imageView1_1).performClick();
        Intent toArticle = shadowOf(city).getNextStartedActivity();
        assertEquals("40003", toArticle.getStringExtra("info_id"));

        final InfoPageActivity article = Robolectric.buildActivity(InfoPageActivity.class, toArticle).setup().get();
        // Title and content arrive with the article's request, so the test waits on non-empty
        // content before checking either of them.
        idleUntil(() -> text(article, R.id.textview_content).length() > 0);
        assertEquals("北京旅游年卡发布", text(article, R.id.textview_title));
        assertTrue(text(article, R.id.textview_content).contains("年卡覆盖百余家景区"));
    }

    @Test
    public void noNetworkPanelReloads() throws Exception {
        // Port 1 on loopback normally has nothing listening, so the first load fails and
        // rlt_no_net is expected to show.
        MemberScreensSetup.pointAt("http://127.0.0.1:1");
        final CityMemberActivity cities = Robolectric.buildActivity(CityMemberActivity.class).setup().get();
        idleUntil(() -> cities.findViewById(R.id.rlt_no_net).getVisibility() == View.VISIBLE);

        // The host must be changed back before the reload tap, because the reload reads the
        // setting when it is tapped.
        MemberScreensSetup.pointAt("http://127.0.0.1:" + server.getPort());
        click(cities, R.id.iv_reload);
        final GridView grid = (GridView) cities.findViewById(R.id.city_gridView);
        idleUntil(() -> grid.getAdapter() != null);
        assertEquals(View.GONE, cities.findViewById(R.id.rlt_no_net).getVisibility());
        // Finding 巴黎 in the reloaded grid shows the data came from the server this time.
        assertTrue(positionOf(grid, "巴黎") >= 0);
    }
}
