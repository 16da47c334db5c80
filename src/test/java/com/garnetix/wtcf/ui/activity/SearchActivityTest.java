/*
 * Tests searching with the search_flag extra set to 0 or 1, against a server started before each
 * test. Each search types a keyword into tv_inputor and clicks the search button. A tapped hit is
 * kept in the history of that flag, which a fresh SearchActivity shows in the same result list.
 * The other flag's history stays empty, and clearing empties both the shown list and later
 * screens. A keyword with no hit shows the no-result text, while an empty keyword gives only a
 * toast.
 */
package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.click;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.positionOf;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.tapItem;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = MemberScreensSetup.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void hitOpensTheCityAndStaysInItsHistoryUntilCleared() throws Exception {
        final SearchActivity search = searchFor(0, "par");
        final ListView results = (ListView) search.findViewById(R.id.lv_result);
        idleUntil(() -> results.getCount() > 0);
        // "par" matches just one city, 巴黎.
        assertEquals(1, results.getCount());
        tapItem(results, positionOf(results, "巴黎"));
        Intent toCity = shadowOf(search).getNextStartedActivity();
        assertEquals(CityDetailActivity.class.getName(), toCity.getComponent().getClassName());
        assertEquals("100029", toCity.getStringExtra("city_id"));

        // A fresh screen with flag 0 and no search shows the history in lv_result, so the tapped
        // hit outlived the first activity.
        SearchActivity again = open(0);
        ListView history = (ListView) again.findViewById(R.id.lv_result);
        assertEquals(1, history.getCount());
        assertEquals(0, positionOf(history, "巴黎"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_clear).getVisibility());
        // Flag 1 keeps its own history, which is still empty here.
        assertEquals(0, ((ListView) open(1).findViewById(R.id.lv_result)).getCount());

        click(again, R.id.tv_clear);
        // Clearing updates the shown list at once, with no wait beyond click's single looper pass.
        assertEquals(0, history.getCount());
        // A new screen with flag 0 finds nothing saved either.
        assertEquals(0, ((ListView) open(0).findViewById(R.id.lv_result)).getCount());
    }

    @Test
    public void noHitShowsTheNoResultTextAndAnEmptyKeywordOnlyAToast() throws Exception {
        final SearchActivity search = searchFor(1, "zzz");
        // The reply comes from the server, so the test waits until the no-result text shows.
        idleUntil(() -> text(search, R.id.tv_no_result).equals(search.getString(R.string.seach_no_result)));
        assertEquals(0, ((ListView) search.findViewById(R.id.lv_result)).getCount());

        SearchActivity empty = searchFor(1, "");
        // The toast is checked right after the click without waiting, so it must come from the tap
        // itself.
        assertEquals(empty.getString(R.string.seach_keyword_no_great_than), ShadowToast.getTextOfLatestToast());
        // The no-result text stays hidden when only the toast is shown.
        assertEquals(View.GONE, empty.findViewById(R.id.tv_no_result).getVisibility());
    }

    private static SearchActivity open(int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_flag", flag);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static SearchActivity searchFor(int flag, String keyword) {
        SearchActivity search = open(flag);
        ((EditText) search.findViewById(R.id.tv_inputor)).setText(keyword);
        // click idles the looper once; results from the server still need idleUntil afterward.
        click(search, R.id.llt_search_bt);
        return search;
    }
}
