/*
 * Tests the organisation members screen. A grid cell and the English search both open
 * CheckOrganiza for organisation 10012, and its page loads the detail address once its information
 * id comes back from the server. An offline tap goes to NullPage with the cell's name and id.
 * Positions come from looking the id up in Config's id arrays, so the tests follow those arrays'
 * order rather than fixed indexes.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import com.garnetix.server.Config;
import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrganizaVipActTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void organisationFromTheGridShowsItsPage() throws Exception {
		server = StandInSetup.start("0");
		OrganizaVipAct grid = Robolectric.buildActivity(OrganizaVipAct.class).setup().get();
		assertEquals("机构会员", ((TextView) grid.findViewById(R.id.organiza_title)).getText().toString());
		// If 10012 is the nth entry of Config.Organizaid, the cell at position n is tapped, and
		// Config.name[n] must become the page title.
		int position = Arrays.asList(Config.Organizaid).indexOf("10012");
		GridView cells = (GridView) grid.findViewById(R.id.organGridView);
		cells.performItemClick(null, position, position);

		Intent next = shadowOf(grid).getNextStartedActivity();
		assertEquals(CheckOrganiza.class.getName(), next.getComponent().getClassName());
		// the screen is up while the organizer is still on its way, and there is nothing to share yet
		CountDownLatch answers = StandInSetup.holdAnswers(server);
		final CheckOrganiza page = Robolectric.buildActivity(CheckOrganiza.class, next).setup().get();
		page.findViewById(R.id.Org_share).performClick();
		assertNull(shadowOf(page).getNextStartedActivity());
		// Releasing the latch lets the replies through, and loadedPage then waits for them.
		answers.countDown();
		assertEquals(Config.name[position], ((TextView) page.findViewById(R.id.tvOrganizaTitle)).getText().toString());
		// 40102 is the information id that comes back for 10012. The page address is
		// Config.milamDetail followed by it.
		assertEquals(Config.milamDetail + "40102", loadedPage(page));
	}

	@Test
	public void organisationFromTheEnglishSearchShowsItsPage() throws Exception {
		server = StandInSetup.start("1");
		OrganizaVipAct grid = Robolectric.buildActivity(OrganizaVipAct.class).setup().get();
		grid.findViewById(R.id.ivReghtSearch).performClick();
		Intent toSearch = shadowOf(grid).getNextStartedActivity();
		assertEquals(E_OrganizaSearch.class.getName(), toSearch.getComponent().getClassName());

		E_OrganizaSearch search = Robolectric.buildActivity(E_OrganizaSearch.class, toSearch).setup().get();
		AutoCompleteTextView field = (AutoCompleteTextView) search.findViewById(R.id.etSeek);
		field.setText("Air China");
		// "Air China" alone starts no screen, while the full name entered below does.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(null, shadowOf(search).getNextStartedActivity());
		// a tap on the "No Content" line, with no view focused after the search, reaches the screen
		ShadowLooper.idleMainLooper();
		View noResult = search.findViewById(R.id.NoResult);
		int[] at = new int[2];
		noResult.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// Only an ACTION_DOWN event is sent, one pixel inside the top-left corner of NoResult in
		// window coordinates.
		search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
		field.setText("Air China Limited");
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals("10012", next.getStringExtra("ORGANIZAID"));
		CheckOrganiza page = Robolectric.buildActivity(CheckOrganiza.class, next).setup().get();
		assertEquals("Air China Limited", ((TextView) page.findViewById(R.id.tvOrganizaTitle)).getText().toString());
		assertEquals(Config.milamDetail + "40102", loadedPage(page));
	}

	@Test
	public void offlineEnglishCellHandsItsOwnNameToTheOfflinePage() throws Exception {
		server = StandInSetup.start("1");
		OrganizaVipAct grid = Robolectric.buildActivity(OrganizaVipAct.class).setup().get();
		// With no active network, the cell tap goes to NullPage instead of CheckOrganiza.
		shadowOf((ConnectivityManager) grid.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// The English grid is looked up in Config.e_Organizaid, so its position for 10012 can
		// differ from the Chinese grid's.
		int position = Arrays.asList(Config.e_Organizaid).indexOf("10012");
		((GridView) grid.findViewById(R.id.organGridView)).performItemClick(null, position, position);

		Intent next = shadowOf(grid).getNextStartedActivity();
		assertEquals(NullPage.class.getName(), next.getComponent().getClassName());
		// The English name of the cell travels as CityName, together with ORGANIZAID.
		assertEquals("Air China Limited", next.getStringExtra("CityName"));
		assertEquals("10012", next.getStringExtra("ORGANIZAID"));
	}

	/** The address the organisation page loads once its information id has come back. */
	static String loadedPage(CheckOrganiza page) throws Exception {
		final WebView web = (WebView) page.findViewById(R.id.checkorgan_web);
		// The address is loaded only after the server's reply, so the test waits for the first
		// load.
		StandInSetup.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
		return shadowOf(web).getLastLoadedUrl();
	}
}
