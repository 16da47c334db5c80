/*
 * Robolectric tests for a city's category list and the article screen it leads to, each against a
 * StandInServer started per test. Some tests hold the server's answers with a CountDownLatch from
 * StandInSetup.holdAnswers, so that a screen is set up before its data arrives. The tests then
 * either release the latch or leave the screen first. count reads the list's own rows past any
 * header or footer wrapper, and the waits use it.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garnetix.entiy.CityCategoryMes;
import com.garnetix.server.Config;
import com.garnetix.view.XListView;
import com.garnetix.wtcf.R;
import com.garnetix.wtcf.ui.widget.MyGallery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CityCategoryActTest {

	/**
	 * Each test assigns this at its start, since stopServer calls stop on it unconditionally.
	 */
	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void categoryListPagesOnAndOpensAnArticle() throws Exception {
		server = StandInSetup.start("0");
		// the extras the "more" of a city page's category row gives
		Intent intent = new Intent().putExtra("category_id", "20001").putExtra("category_name", "旅游资讯")
				.putExtra("city_id", "10150906153221844722").putExtra("language", "0");
		// the screen is up before its list comes
		CountDownLatch answers = StandInSetup.holdAnswers(server);
		CityCategoryAct list = Robolectric.buildActivity(CityCategoryAct.class, intent).setup().get();
		// The latch is released only after setup(), so the list's answer reaches an activity that
		// is already resumed.
		answers.countDown();
		assertEquals("旅游资讯", ((TextView) list.findViewById(R.id.tvCityTitle)).getText().toString());
		final XListView rows = (XListView) list.findViewById(R.id.lv_MyCity);
		// count ignores header and footer views, so 10 means exactly the first page of articles
		// has arrived.
		StandInSetup.idleUntil(() -> count(rows) == 10);
		// the "more" bar at the end of the list
		rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).performClick();
		StandInSetup.idleUntil(() -> count(rows) == 11);

		// A HeaderViewListAdapter puts header views before the data, so the first article is at
		// getHeaderViewsCount(); with one header that is position 1.
		int first = rows.getHeaderViewsCount();
		CityCategoryMes article = (CityCategoryMes) rows.getAdapter().getItem(first);
		// The id argument 0 is ignored by the assertions; the started Intent is checked against
		// the item read at the same position.
		rows.performItemClick(null, first, 0);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(InformationDetail.class.getName(), next.getComponent().getClassName());
		assertEquals(article.information_id, next.getStringExtra("zid"));
		assertEquals(article.title, next.getStringExtra("title"));
	}

	@Test
	public void articleShowsItsPicturesAndPage() throws Exception {
		server = StandInSetup.start("1");
		Intent intent = new Intent().putExtra("zid", "40001").putExtra("title", "Night openings at the Palace Museum");
		InformationDetail article = Robolectric.buildActivity(InformationDetail.class, intent).setup().get();
		assertEquals("Night openings at the Palace Museum",
				((TextView) article.findViewById(R.id.textCity)).getText().toString());
		final WebView page = (WebView) article.findViewById(R.id.information_Detail_text);
		StandInSetup.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
		// The page's URL is Config.milamDetail with the article's zid, "40001", appended.
		assertEquals(Config.milamDetail + "40001", shadowOf(page).getLastLoadedUrl());
		assertEquals("A corner tower at night",
				((TextView) article.findViewById(R.id.information_Detail_gtitle)).getText().toString());
		// One dot in the oval row matches the single picture whose caption is checked above.
		assertEquals(1, ((LinearLayout) article.findViewById(R.id.information_Detail_ovalLayout)).getChildCount());
	}

	@Test
	public void articleLeftBeforeItsAnswerStaysStill() throws Exception {
		server = StandInSetup.start("1");
		CountDownLatch answers = StandInSetup.holdAnswers(server);
		Intent intent = new Intent().putExtra("zid", "40001").putExtra("title", "Night openings at the Palace Museum");
		// The controller is kept, not just the activity, so leaveBeforeTheAnswer can drive the
		// screen's lifecycle while the latch still holds the answer.
		ActivityController<InformationDetail> controller = Robolectric.buildActivity(InformationDetail.class, intent).setup();
		final InformationDetail article = controller.get();
		StandInSetup.leaveBeforeTheAnswer(controller, answers, () -> article.information != null);
		// the late answer does not start the left screen's gallery again
		assertNull(((MyGallery) article.findViewById(R.id.information_Detail_gallery)).getAdapter());
	}

	/**
	 * Unwraps a HeaderViewListAdapter so that header and footer views, such as the "more" bar, are
	 * not counted. It gives 0 while the list has no adapter, so the waits that use it stay false
	 * until data arrives.
	 */
	static int count(XListView rows) {
		ListAdapter adapter = rows.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter == null ? 0 : adapter.getCount();
	}
}
