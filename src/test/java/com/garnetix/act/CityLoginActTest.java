/*
 * Robolectric tests for the login and register screens. They cover phone and password, QQ through
 * Tencent, and Weibo through SsoHandler, all against a StandInServer. Each test starts a server,
 * opens CityLoginAct through openLogin with a SIGN extra, taps its buttons, and waits until the
 * screen finishes or a toast appears. It then checks the started Intent and the login state and
 * data that SPFutil stores for the app. The QQ and Weibo users are set through static setters, and
 * stopServer clears them after every test.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CityLoginActTest {

	/**
	 * Set by each test's first line; stopServer calls stop on it unconditionally.
	 */
	private StandInServer server;

	@After
	public void stopServer() {
		// These setters are called statically, so a user set in one test would still be signed in
		// for the next one unless it is cleared here.
		Tencent.setSignedInUser(null, null, 0, null, null, null, null);
		SsoHandler.setSignedInUser(null, null, null, 0);
		server.stop();
	}

	/**
	 * The SIGN extra chooses which screen a successful login opens; tests pass "INDIVIDUALCENTER"
	 * or an empty string.
	 */
	static CityLoginAct openLogin(String sign) {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CityLoginAct.class).putExtra("SIGN", sign);
		return Robolectric.buildActivity(CityLoginAct.class, open).setup().get();
	}

	/** Logs in through the login screen and waits for the screen the sign leads to. */
	static Intent logIn(String phone, String password, String sign) throws Exception {
		final CityLoginAct login = openLogin(sign);
		((EditText) login.findViewById(R.id.etUserName)).setText(phone);
		((EditText) login.findViewById(R.id.etUserPwd)).setText(password);
		login.findViewById(R.id.login_login).performClick();
		// The screen finishing is the sign of success, because a failed login keeps it open. The
		// Intent returned after the wait is the one the login started.
		StandInSetup.idleUntil(() -> login.isFinishing());
		return shadowOf(login).getNextStartedActivity();
	}

	/**
	 * A shorthand for the application Context that SPFutil reads and writes.
	 */
	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void registerWithTheServersCodeThenLogIn() throws Exception {
		server = StandInSetup.start("1");
		CityLoginAct login = openLogin("INDIVIDUALCENTER");
		login.findViewById(R.id.ibRegister).performClick();
		Intent toRegister = shadowOf(login).getNextStartedActivity();
		final CityRegisterAct register = Robolectric.buildActivity(CityRegisterAct.class, toRegister).setup().get();
		((EditText) register.findViewById(R.id.etRegisterName)).setText("13900000011");
		register.findViewById(R.id.Register_identifybtn).performClick();
		// The code requested for the number is read back from the server, so the test needs no
		// fixed code; it waits because the request is answered asynchronously.
		StandInSetup.idleUntil(() -> server.codeFor("13900000011") != null);
		((EditText) register.findViewById(R.id.Register_identify)).setText(server.codeFor("13900000011"));
		((EditText) register.findViewById(R.id.etRegisterPwd)).setText("pass77");
		((EditText) register.findViewById(R.id.etRegisterNewPwd)).setText("pass77");
		((CheckBox) register.findViewById(R.id.cbRegister)).setChecked(true);
		register.findViewById(R.id.ibConfirm).performClick();
		// Registering succeeds only when the code matches, the passwords agree and the agreement
		// box is checked. The screen finishes on success.
		StandInSetup.idleUntil(() -> register.isFinishing());

		Intent toCentre = shadowOf(register).getNextStartedActivity();
		assertEquals(IndividualCenter.class.getName(), toCentre.getComponent().getClassName());
		assertEquals("regist", toCentre.getStringExtra("from"));
		// A successful registration also finishes the login screen that opened the register
		// screen.
		assertTrue(login.isFinishing());
		assertTrue(SPFutil.getLoginState(app()));

		// Logging in again with the just-registered number and password reaches the individual
		// centre and stores the login name.
		Intent next = logIn("13900000011", "pass77", "INDIVIDUALCENTER");
		assertEquals(IndividualCenter.class.getName(), next.getComponent().getClassName());
		assertEquals("13900000011", SPFutil.getData("login_name", app()));
	}

	@Test
	public void wrongPasswordIsToldAndTheScreenStays() throws Exception {
		server = StandInSetup.start("1");
		final CityLoginAct login = openLogin("");
		((EditText) login.findViewById(R.id.etUserName)).setText("13800000001");
		((EditText) login.findViewById(R.id.etUserPwd)).setText("654321");
		login.findViewById(R.id.login_login).performClick();
		// The failure is shown only as a toast, so the wait is on the toast rather than on the
		// screen finishing.
		StandInSetup.idleUntil(() -> ShadowToast.getLatestToast() != null);

		assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(SPFutil.getLoginState(app()));
	}

	@Test
	public void qqAndWeiboSignInsCancelledLeaveTheUserLoggedOut() throws Exception {
		server = StandInSetup.start("1");
		CityLoginAct login = openLogin("INDIVIDUALCENTER");
		// No QQ or Weibo user is set in this test, so both taps end cancelled; only the latest
		// toast is checked.
		login.findViewById(R.id.login_ivQQ).performClick();
		login.findViewById(R.id.login_ivXinlang).performClick();
		StandInSetup.idleUntil(() -> ShadowToast.getLatestToast() != null);

		assertEquals("Authorization Cancel", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(SPFutil.getLoginState(app()));
	}

	@Test
	public void tapsWithNoFieldFocusedAndAWeiboAnswerForAFreshScreenAreNoCrash() throws Exception {
		server = StandInSetup.start("1");
		CityLoginAct login = openLogin("");
		// The register screen is built without an Intent, so it must start with no extras.
		CityRegisterAct register = Robolectric.buildActivity(CityRegisterAct.class).setup().get();
		for (Activity screen : new Activity[] { login, register }) {
			// Nothing having focus is the case the touch handler must survive; the assertion makes
			// sure the test reaches it.
			assertNull(screen.getCurrentFocus());
			screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		}
		// the screen was made anew while the Weibo app was in front
		login.onActivityResult(32973, Activity.RESULT_OK, new Intent());
		// The result must neither crash the screen nor finish it.
		assertFalse(login.isFinishing());
	}

	@Test
	public void qqUserSignsInAndTheProfileIsUploaded() throws Exception {
		server = StandInSetup.start("1");
		// The user's profile gender "女" later comes back from the server as sex "1", and "Bamboo"
		// comes back as nick_name.
		Tencent.setSignedInUser("QQ_OPENID_0042", "qq-token", 3600, "Bamboo", null, null, "女");
		final CityLoginAct login = openLogin("INDIVIDUALCENTER");
		login.findViewById(R.id.login_ivQQ).performClick();
		StandInSetup.idleUntil(() -> login.isFinishing());

		assertEquals(IndividualCenter.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// THIRDPART "1" records that the login came through a third party.
		assertEquals("1", SPFutil.getConfigure("THIRDPART", app()));
		// signing in again brings the uploaded profile back from the server
		SPFutil.setLoginState(app(), false);
		// With the login state cleared, the second QQ tap runs a full sign-in, and the profile it
		// loads is what the assertions below check.
		final CityLoginAct again = openLogin("INDIVIDUALCENTER");
		again.findViewById(R.id.login_ivQQ).performClick();
		StandInSetup.idleUntil(() -> again.isFinishing());
		assertEquals("Bamboo", SPFutil.getData("nick_name", app()));
		assertEquals("1", SPFutil.getData("sex", app()));
		assertEquals("2", SPFutil.getData("status", app()));
	}

	@Test
	public void weiboUserSignsIn() throws Exception {
		server = StandInSetup.start("1");
		SsoHandler.setSignedInUser("5001", "weibo traveller", "wb-token", 3600);
		final CityLoginAct login = openLogin("INDIVIDUALCENTER");
		login.findViewById(R.id.login_ivXinlang).performClick();
		StandInSetup.idleUntil(() -> login.isFinishing());

		assertEquals(IndividualCenter.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(SPFutil.getLoginState(app()));
		assertEquals("weibo traveller", SPFutil.getData("nick_name", app()));
	}

	@Test
	public void registeringATakenNumberIsToldTheUserExists() throws Exception {
		server = StandInSetup.start("1");
		CityLoginAct login = openLogin("");
		login.findViewById(R.id.ibRegister).performClick();
		// The number 13800000001 is an existing account on the server, the same one the
		// wrong-password test uses.
		final CityRegisterAct register = Robolectric
				.buildActivity(CityRegisterAct.class, shadowOf(login).getNextStartedActivity()).setup().get();
		((EditText) register.findViewById(R.id.etRegisterName)).setText("13800000001");
		((EditText) register.findViewById(R.id.Register_identify)).setText("123123");
		((EditText) register.findViewById(R.id.etRegisterPwd)).setText("pass77");
		((EditText) register.findViewById(R.id.etRegisterNewPwd)).setText("pass77");
		((CheckBox) register.findViewById(R.id.cbRegister)).setChecked(true);
		register.findViewById(R.id.ibConfirm).performClick();
		StandInSetup.idleUntil(() -> ShadowToast.getLatestToast() != null);

		assertEquals("User information already exists", ShadowToast.getTextOfLatestToast());
		assertFalse(register.isFinishing());
		assertFalse(SPFutil.getLoginState(app()));
	}

	@Test
	public void agreementPageOpensFromTheAppsAssets() throws Exception {
		server = StandInSetup.start("1");
		CityRegisterAct register = Robolectric.buildActivity(CityRegisterAct.class).setup().get();
		register.findViewById(R.id.register_agreement).performClick();
		// pop is the register screen's popup, and its WebView lives in the popup's content view
		// rather than in the activity layout.
		final WebView web = (WebView) register.pop.getContentView().findViewById(R.id.serviceAgreement_web);
		StandInSetup.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

		assertTrue(register.pop.isShowing());
		assertEquals("file:///android_asset/agreement.html", shadowOf(web).getLastLoadedUrl());
		// Reading one byte that is not -1 proves the asset exists and is not empty.
		InputStream page = register.getAssets().open("agreement.html");
		assertTrue(page.read() != -1);
		page.close();
		// The back button inside the popup dismisses it.
		register.pop.getContentView().findViewById(R.id.serviceAgreement_back).performClick();
		assertFalse(register.pop.isShowing());
	}
}
