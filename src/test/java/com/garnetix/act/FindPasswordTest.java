/*
 * Drives the password reset end to end against the StandInServer: the login screen opens
 * FindPassword, the test asks for a code for a phone number and reads back the code the server
 * issued, sets a new password, then logs in with it. The server is created inside the test and
 * stopped after it.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

	/**
	 * Assigned by the test itself rather than in a setup method, and stopServer relies on it
	 * having been set.
	 */
	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void passwordResetWithTheServersCodeLetsTheUserIn() throws Exception {
		server = StandInSetup.start("0");
		CityLoginAct login = CityLoginActTest.openLogin("INDIVIDUALCENTER");
		login.findViewById(R.id.login_tv).performClick();
		// Tapping login_tv on the login screen starts FindPassword. The recorded intent is reused
		// so the reset screen receives the same extras.
		Intent toReset = shadowOf(login).getNextStartedActivity();
		final FindPassword reset = Robolectric.buildActivity(FindPassword.class, toReset).setup().get();
		((EditText) reset.findViewById(R.id.find_pwd_phone)).setText("13800000002");
		reset.findViewById(R.id.find_pwd_identifybtn).performClick();
		// The code exists only after the request has reached the server, so the test waits until
		// codeFor returns a non-null value before typing it.
		StandInSetup.idleUntil(() -> server.codeFor("13800000002") != null);
		((EditText) reset.findViewById(R.id.find_pwd_identify)).setText(server.codeFor("13800000002"));
		((EditText) reset.findViewById(R.id.find_pwd_pwd)).setText("new456");
		((EditText) reset.findViewById(R.id.find_pwd_confirmationPwd)).setText("new456");
		reset.findViewById(R.id.find_pwd_ok).performClick();
		// The reset screen finishes once the new password has been accepted, so its finishing
		// marks the end of the reset.
		StandInSetup.idleUntil(() -> reset.isFinishing());

		// Logging in with the new password must route to IndividualCenter and leave the saved
		// login state true.
		Intent next = CityLoginActTest.logIn("13800000002", "new456", "INDIVIDUALCENTER");
		assertEquals(IndividualCenter.class.getName(), next.getComponent().getClassName());
		assertTrue(com.garnetix.util.SPFutil.getLoginState(CityLoginActTest.app()));
	}
}
