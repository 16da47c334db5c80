/*
 * Checks that tapping the home special while offline opens NullPage with the special's details. It
 * also checks that NullPage's reload button, once a network is back, reopens SpecialMessage with
 * the same id and city and finishes itself.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NullPageTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void reloadReopensTheSpecialTappedOffline() throws Exception {
		server = StandInSetup.start("0");
		MainActivity home = OldAppHome.open(OldAppHome.chooseLanguage(R.id.btuChinese));
		final TextView title = (TextView) home.findViewById(R.id.tv_Count);
		StandInSetup.idleUntil(() -> title.getText().length() > 0);

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be restored later. Setting it to null in between
		// reports no connection.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		title.performClick();
		Intent offline = shadowOf(home).getNextStartedActivity();
		assertEquals(NullPage.class.getName(), offline.getComponent().getClassName());

		// The network is restored before NullPage is built, so that reload finds one.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		NullPage page = Robolectric.buildActivity(NullPage.class, offline).setup().get();
		page.findViewById(R.id.nullpage_reload).performClick();
		Intent reopened = shadowOf(page).getNextStartedActivity();
		assertEquals(SpecialMessage.class.getName(), reopened.getComponent().getClassName());
		assertEquals("30001", reopened.getStringExtra("SPECIALID"));
		// The city name travels through NullPage's intent to the reopened screen.
		assertEquals("北京", reopened.getStringExtra("CITYNAME"));
		assertTrue(page.isFinishing());
	}
}
