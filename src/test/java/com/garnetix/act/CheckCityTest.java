/*
 * Robolectric tests that walk the city screens against a StandInServer, which each test starts
 * with a "1" or "0" argument. A test builds an activity from an Intent carrying the CityName and
 * CITYID extras. It waits for the server-fed rows and taps one by title through click and
 * position. It then reads the Intent that the tap started and builds the next activity from it, so
 * each screen's outgoing Intent is checked by opening it. The server field is set by each test and
 * stopped after StandInSetup.settle in stopServer.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.wtcf.R;
import com.garnetix.wtcf.ui.widget.MyGallery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CheckCityTest {

	/**
	 * Every test must assign this before anything can fail, because stopServer dereferences it
	 * unconditionally.
	 */
	private StandInServer server;

	@After
	public void stopServer() throws Exception {
		StandInSetup.settle();
		server.stop();
	}

	@Test
	public void englishCategoriesLeadToAnArticle() throws Exception {
		server = StandInSetup.start("1");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), E_CheckCity.class)
				.putExtra("CityName", "Beijing").putExtra("CITYID", "100003");
		E_CheckCity city = Robolectric.buildActivity(E_CheckCity.class, open).setup().get();
		// The grid is filled from the server, so click first waits until a City titled "Leisure"
		// is in its adapter.
		click((AdapterView<?>) city.findViewById(R.id.E_MyCityGrid), "Leisure");

		// The shadow records started Intents instead of launching them; building E_CityView from
		// the recorded Intent is how the test follows the tap.
		Intent toCategory = shadowOf(city).getNextStartedActivity();
		E_CityView category = Robolectric.buildActivity(E_CityView.class, toCategory).setup().get();
		assertEquals("Leisure", ((TextView) category.findViewById(R.id.tvcheckCity)).getText().toString());
		click((AdapterView<?>) category.findViewById(R.id.e_checkcityGrid), "Sightseeing");

		Intent toList = shadowOf(category).getNextStartedActivity();
		CityVipmesactList list = Robolectric.buildActivity(CityVipmesactList.class, toList).setup().get();
		click((AdapterView<?>) list.findViewById(R.id.Cityvipmesactlist), "A day at the Summer Palace");
		// the row's picture keeps its share of the width beside the text
		ShadowLooper.idleMainLooper();
		assertTrue(list.findViewById(R.id.actlistImg).getWidth() > 0);

		// The list opens the article with startActivityForResult, so the for-result queue is read
		// here rather than getNextStartedActivity.
		Intent toArticle = shadowOf(list).getNextStartedActivityForResult().intent;
		CityVipscalistmes article = Robolectric.buildActivity(CityVipscalistmes.class, toArticle).setup().get();
		assertEquals("A day at the Summer Palace", ((TextView) article.findViewById(R.id.cityOrganizaTitle)).getText().toString());
		assertEquals("A walk by Kunming Lake.", ((TextView) article.findViewById(R.id.listmestext)).getText().toString().trim());
		assertTrue(article.findViewById(R.id.laid).getVisibility() == View.VISIBLE);
	}

	@Test
	public void carouselPastFivePicturesHasADotEachAndNoCaption() throws Exception {
		server = StandInSetup.start("1");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), E_CheckCity.class)
				.putExtra("CityName", "London").putExtra("CITYID", "100056");
		E_CheckCity english = Robolectric.buildActivity(E_CheckCity.class, open).setup().get();
		// sixthPicture moves the carousel five places from its current selection, e.g. from 0 to
		// 5, the sixth picture. The row then has one dot per picture, 6 here.
		assertEquals(6, sixthPicture(english, R.id.adgallery));
		assertEquals("", ((TextView) english.findViewById(R.id.title)).getText().toString());

		// The same Intent is reused: setClass retargets it to CheckCity and putExtra replaces
		// CityName, while CITYID stays "100056".
		open.setClass(RuntimeEnvironment.getApplication(), CheckCity.class).putExtra("CityName", "伦敦");
		CheckCity chinese = Robolectric.buildActivity(CheckCity.class, open).setup().get();
		assertEquals(6, sixthPicture(chinese, R.id.my_adgallery));
		assertEquals("", ((TextView) chinese.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void withoutTheServersListTheGridShowsItsOwnNames() throws Exception {
		server = StandInSetup.start("0");
		StandInSetup.pointAt(1);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CheckCity.class)
				.putExtra("CityName", "北京").putExtra("CITYID", "100003");
		CheckCity city = Robolectric.buildActivity(CheckCity.class, open).setup().get();
		final AdapterView<?> grid = (AdapterView<?>) city.findViewById(R.id.MyCityGrid);
		// The adapter arrives after an answer, so the test waits for it. getView with a null
		// convertView builds a fresh cell instead of reading a laid-out child.
		StandInSetup.idleUntil(() -> grid.getAdapter() != null);
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("巡展-布鲁塞尔", ((TextView) cell.findViewById(R.id.titlecityview)).getText().toString());
		// such a cell names no category to open: a finger's tap on it starts nothing
		ShadowLooper.idleMainLooper();
		// The child exists only after the looper idle above has laid the grid out.
		View first = grid.getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// getLeft and getTop are in the grid's coordinates, so 1 pixel inside the first child's
		// corner lands on that child. The DOWN and the UP 50 ms later together form a tap.
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, first.getLeft() + 1, first.getTop() + 1, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, first.getLeft() + 1, first.getTop() + 1, 0));
		// Idling 500 ms lets any click work posted after the UP run before the check that nothing
		// was started.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(city).getNextStartedActivity());
	}

	/** Waits for the carousel's dots, turns it to its sixth picture and gives the number of dots. */
	private static int sixthPicture(android.app.Activity city, int carousel) throws Exception {
		final LinearLayout row = (LinearLayout) city.findViewById(R.id.ovalLayout);
		StandInSetup.idleUntil(() -> row.getChildCount() > 0);
		MyGallery gallery = (MyGallery) city.findViewById(carousel);
		gallery.setSelection(gallery.getSelectedItemPosition() + 5);
		ShadowLooper.idleMainLooper();
		return row.getChildCount();
	}

	/** Waits for the server's rows, then taps the one with this title. */
	private static void click(final AdapterView<?> view, final String title) throws Exception {
		// The lambda's result is not kept, so the position is looked up again once the wait ends.
		StandInSetup.idleUntil(() -> position(view, title) >= 0);
		int position = position(view, title);
		// performItemClick calls the item-click listener directly with a null view and the
		// position as id, without a touch.
		view.performItemClick(null, position, position);
	}

	/**
	 * Returns the index of the first City item whose title equals title. It returns -1 when there
	 * is no adapter yet or no match, which keeps the wait in click going; the adapter is re-read
	 * on each iteration.
	 */
	private static int position(AdapterView<?> view, String title) {
		for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
			Object item = view.getAdapter().getItem(i);
			if (item instanceof City && title.equals(((City) item).getTitle())) {
				return i;
			}
		}
		return -1;
	}
}
