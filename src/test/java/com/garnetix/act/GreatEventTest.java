/*
 * Tests the paged event lists of GreatEvent and E_GreatEvent and the detail screens they open,
 * counting rows through the list's adapter. loadedRows waits until the adapter holds enough rows.
 * bar takes the last view of the outer adapter as the load-more footer, and loadMore taps it. The
 * offline test reads the failure text from that same footer.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.wtcf.R;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GreatEventTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void eventsPageOnAndOpenTheirDetail() throws Exception {
		server = StandInSetup.start("0");
		GreatEvent events = Robolectric.buildActivity(GreatEvent.class).setup().get();
		SingleLayoutListView list = (SingleLayoutListView) events.findViewById(R.id.lvEvent);
		// The first page gives 10 rows, and the second page brings the count to exactly 11.
		// loadedRows waits for at least that many rows and then returns the real count, so any
		// extra row would fail the check.
		assertEquals(10, loadedRows(list, 10));
		loadMore(list);
		assertEquals(11, loadedRows(list, 11));

		// Positions include header views, so the first event row sits at getHeaderViewsCount().
		// The tapped City travels to MinuteCountAct as the "product" extra.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent next = shadowOf(events).getNextStartedActivity();
		assertEquals(MinuteCountAct.class.getName(), next.getComponent().getClassName());
		assertEquals("年度旅游峰会", ((City) next.getSerializableExtra("product")).title);

		MinuteCountAct detail = Robolectric.buildActivity(MinuteCountAct.class, next).setup().get();
		final TextView content = (TextView) detail.findViewById(R.id.eventmescontent);
		// The detail content arrives from the server after setup, so the test waits until the text
		// view is non-empty.
		StandInSetup.idleUntil(() -> content.getText().length() > 0);
		assertEquals("联合会年度峰会在北京举行。", content.getText().toString());
		// These checks pin what the detail screen builds for this event: gralinear is shown and
		// eventcouovalLayout holds two child views.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.gralinear).getVisibility());
		assertEquals(2, ((LinearLayout) detail.findViewById(R.id.eventcouovalLayout)).getChildCount());
	}

	@Test
	public void moreThatFailsOfflineEndsItsLoad() throws Exception {
		server = StandInSetup.start("0");
		final GreatEvent events = Robolectric.buildActivity(GreatEvent.class).setup().get();
		final SingleLayoutListView list = (SingleLayoutListView) events.findViewById(R.id.lvEvent);
		loadedRows(list, 10);
		// Removing the active network makes the next load-more fail. The footer must then show
		// list_load_failed instead of staying in its loading state.
		shadowOf((ConnectivityManager) events.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		loadMore(list);
		StandInSetup.idleUntil(() -> events.getString(R.string.list_load_failed).equals(bar(list).getText().toString()));
	}

	@Test
	public void englishEventsShowEnglishTexts() throws Exception {
		server = StandInSetup.start("1");
		E_GreatEvent events = Robolectric.buildActivity(E_GreatEvent.class).setup().get();
		SingleLayoutListView list = (SingleLayoutListView) events.findViewById(R.id.e_lvEvent);
		loadedRows(list, 10);
		// This taps the second data row, one past the headers. The last argument is the row id
		// passed to the click listener.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 1);
		Intent next = shadowOf(events).getNextStartedActivity();
		assertEquals(E_MinuteCountAct.class.getName(), next.getComponent().getClassName());

		E_MinuteCountAct detail = Robolectric.buildActivity(E_MinuteCountAct.class, next).setup().get();
		// The title is asserted without waiting, so it must already be set during setup, unlike
		// the content below it.
		assertEquals("City day at Expo Milano", ((TextView) detail.findViewById(R.id.e_eventmestitle)).getText().toString());
		final TextView content = (TextView) detail.findViewById(R.id.e_eventmescontent);
		StandInSetup.idleUntil(() -> content.getText().length() > 0);
		assertEquals("Member cities present themselves together at the Expo.", content.getText().toString());
	}

	/** Waits for the list's first page (or a later one) and gives its row count. */
	static int loadedRows(final SingleLayoutListView list, final int atLeast) throws Exception {
		// atLeast lets a caller wait for a later page. The returned count can be larger than
		// atLeast, so callers assert the exact value themselves.
		StandInSetup.idleUntil(() -> rows(list) >= atLeast);
		return rows(list);
	}

	/**
	 * Counts data rows only. A HeaderViewListAdapter wraps the real adapter and adds header and
	 * footer views, so it is unwrapped first. A list with no adapter yet counts as 0, which keeps
	 * idleUntil polling.
	 */
	static int rows(SingleLayoutListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	/** The "load more" bar at the end of the list. */
	static TextView bar(SingleLayoutListView list) {
		// The outer adapter's count includes the header and footer views, so position count - 1 is
		// the footer.
		return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	/** Taps the "load more" bar at the end of the list. */
	static void loadMore(SingleLayoutListView list) {
		bar(list).performClick();
	}
}
