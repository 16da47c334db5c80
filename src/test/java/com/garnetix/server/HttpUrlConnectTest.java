package com.garnetix.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.garnetix.act.StandInSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

/** The backend's owner rule on the square, called as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class HttpUrlConnectTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInSetup.start("0");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void onlyTheOwnerDeletesATopic() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// topic 60001 is user 10001's
		assertNotEquals("0", HttpUrlConnect.deleteTopicInfo(activity, "10002", "60001", "0", "", "0"));
		assertEquals("0", HttpUrlConnect.deleteTopicInfo(activity, "10001", "60001", "0", "", "0"));
		assertNotEquals("0", HttpUrlConnect.deleteTopicInfo(activity, "10001", "60001", "0", "", "0"));
	}
}
