/*
 * Checks the city picker CityList. One test picks a city from the list and expects it to be
 * returned to the caller. The other touches a letter in the index bar and expects the list to
 * select the first city under that letter. Both tests point the app at a local test server and
 * wait until the list has an adapter before using it.
 */
package com.garnetix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garnetix.act.StandInSetup;
import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CityListTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void pickedCityGoesBackToTheCaller() throws Exception {
		server = StandInSetup.start("0");
		// the screen is up before its list comes
		CountDownLatch answers = StandInSetup.holdAnswers(server);
		CityList picker = Robolectric.buildActivity(CityList.class).setup().get();
		// The latch is released only after setup(), so the screen is already shown when its list
		// arrives.
		answers.countDown();
		final ListView cities = (ListView) picker.findViewById(R.id.citylist_city);
		StandInSetup.idleUntil(() -> cities.getAdapter() != null);
		// Each item is a String[] with the city name at index 1. position stays -1 if 巴黎 is
		// absent, and if the name repeats, the last match is used.
		int position = -1;
		for (int i = 0; i < cities.getAdapter().getCount(); i++) {
			if ("巴黎".equals(((String[]) cities.getAdapter().getItem(i))[1])) {
				position = i;
			}
		}
		cities.performItemClick(null, position, position);

		// Picking a city finishes the picker, with the name in CITY and its id in CITYID.
		assertTrue(picker.isFinishing());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("巴黎", result.getStringExtra("CITY"));
		assertEquals("100029", result.getStringExtra("CITYID"));
	}

	@Test
	public void letterGoesToTheFirstCityUnderIt() throws Exception {
		server = StandInSetup.start("0");
		CityList picker = Robolectric.buildActivity(CityList.class).setup().get();
		final ListView cities = (ListView) picker.findViewById(R.id.citylist_city);
		StandInSetup.idleUntil(() -> cities.getAdapter() != null);
		// One more pass of the main looper runs anything the list's arrival posted before the
		// index bar is touched.
		ShadowLooper.idleMainLooper();
		View letters = ((ViewGroup) picker.findViewById(R.id.citylist_indexes)).getChildAt(0);
		// "B", the second of the 26 letters: 巴黎 and then 北京
		float b = letters.getHeight() * 1.5f / 26;
		// Each of the 26 letters takes height/26. A touch at 1.5 bands falls in the middle of the
		// second band; for a height of 520 that is y = 30.
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, b, 0));
		ShadowLooper.idleMainLooper();
		// The touch must move the list's selection, and the selected row is the first city under
		// B.
		assertEquals("巴黎", ((String[]) cities.getAdapter().getItem(cities.getSelectedItemPosition()))[1]);
	}
}
