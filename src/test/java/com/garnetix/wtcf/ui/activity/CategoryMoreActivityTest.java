/*
 * Follows the travel-notes category from a city page to its "more" screen and pages that screen to
 * the end. CityDetailActivity's category list must pass city_id and cat_type to
 * CategoryMoreActivity. That screen shows a first page, loads the rest when its last view is
 * tapped, and opens an article with the note's info_id. MemberScreensSetup starts the server
 * before each test and supplies the shared helpers idleUntil, positionOf and tapItem.
 */
package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.positionOf;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.tapItem;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryMoreActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = MemberScreensSetup.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Paris has 12 travel notes: page 1 brings 10, a tap on the list's end appends the last 2. */
    @Test
    public void moreOfTheTravelNotesPagesToTheEnd() throws Exception {
        Intent toCity = new Intent(RuntimeEnvironment.getApplication(), CityDetailActivity.class)
                .putExtra("city_name", "巴黎").putExtra("city_id", "100029");
        CityDetailActivity city = Robolectric.buildActivity(CityDetailActivity.class, toCity).setup().get();
        final ListView categories = (ListView) city.findViewById(R.id.lv_category);
        idleUntil(() -> categories.getAdapter() != null);
        // positionOf's result is used as a child index here, which matches only while the rows are
        // laid out from the top.
        categories.getChildAt(positionOf(categories, "热门游记")).findViewById(R.id.tv_more).performClick();
        Intent toMore = shadowOf(city).getNextStartedActivity();
        assertEquals("100029", toMore.getStringExtra("city_id"));
        // The travel-notes category is expected to pass cat_type 2.
        assertEquals(2, toMore.getIntExtra("cat_type", -1));

        final CategoryMoreActivity more = Robolectric.buildActivity(CategoryMoreActivity.class, toMore).setup().get();
        final SingleLayoutListView list = (SingleLayoutListView) more.findViewById(R.id.list_view);
        // items counts only data rows, so 10 means the first page has arrived.
        idleUntil(() -> items(list) == 10);
        // getCount() - 1 is the list's last view, which comes after the data rows. Tapping it asks
        // for the next page.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        idleUntil(() -> items(list) == 12);
        // With 12 notes, 巴黎游记1 must sit at item index 11, the last data row, once the header rows
        // are subtracted.
        assertEquals(11, positionOf(list, "巴黎游记1") - list.getHeaderViewsCount());

        tapItem(list, positionOf(list, "巴黎游记12"));
        Intent toArticle = shadowOf(more).getNextStartedActivity();
        // Tapping 巴黎游记12 is expected to start the article screen with info_id 40312.
        assertEquals("40312", toArticle.getStringExtra("info_id"));
    }

    /**
     * Headers and footers are subtracted from the count. For example, a count of 14 with one
     * header and one footer gives 12 items.
     */
    private static int items(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
