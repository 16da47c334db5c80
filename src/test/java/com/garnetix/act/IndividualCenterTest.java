/*
 * Exercises the personal centre reached through a real login via CityLoginActTest.logIn. It covers
 * the nickname edit through WritePage, the map location, a password change, the footprint web page
 * with its JavaScript bridge, logout and the head picture upload. Each test checks the result
 * where it persists: in SPFutil's saved data, or by logging in again so the server's copy is read
 * back. stopServer also clears the LocationManagerProxy position, so one test's position cannot
 * leak into the next.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IndividualCenterTest {

	private StandInServer server;

	@After
	public void stopServer() {
		LocationManagerProxy.clearPosition();
		server.stop();
	}

	/**
	 * Logs in with the centre as the target, then builds IndividualCenter from the intent the
	 * login screen produced, so the centre starts with that user's saved data.
	 */
	private IndividualCenter openCentre(String phone, String password) throws Exception {
		Intent toCentre = CityLoginActTest.logIn(phone, password, "INDIVIDUALCENTER");
		return Robolectric.buildActivity(IndividualCenter.class, toCentre).setup().get();
	}

	@Test
	public void nicknameWrittenOnWritePageIsSavedOnTheServer() throws Exception {
		server = StandInSetup.start("1");
		IndividualCenter centre = openCentre("13800000002", "abc123");
		centre.findViewById(R.id.individual_relative_name).performClick();
		Intent toWrite = shadowOf(centre).getNextStartedActivity();
		// The centre hands the current nickname to WritePage as SIGNVALUE. "Lily" is the value the
		// login stored for this user.
		assertEquals("Lily", toWrite.getStringExtra("SIGNVALUE"));
		WritePage write = Robolectric.buildActivity(WritePage.class, toWrite).setup().get();
		((EditText) write.findViewById(R.id.write_content)).setText("Lily Rose");
		write.findViewById(R.id.write_ok).performClick();
		assertTrue(write.isFinishing());
		// Robolectric does not pass results between the two built activities, so the test delivers
		// WritePage's result to the centre by hand. That delivery is what leads to the saved
		// nickname.
		shadowOf(centre).receiveResult(toWrite, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
		StandInSetup.idleUntil(() -> "Lily Rose".equals(SPFutil.getData("nick_name", CityLoginActTest.app())));

		// Blanking the local copy and logging in again shows that the new nickname comes back from
		// the server, not from preferences.
		SPFutil.setData("nick_name", "", CityLoginActTest.app());
		CityLoginActTest.logIn("13800000002", "abc123", "INDIVIDUALCENTER");
		assertEquals("Lily Rose", SPFutil.getData("nick_name", CityLoginActTest.app()));
	}

	@Test
	public void locationFromTheMapIsSavedAsProvince() throws Exception {
		server = StandInSetup.start("1");
		IndividualCenter centre = openCentre("13800000002", "abc123");
		// a fix that names no place is a failure, and nothing is saved
		String before = SPFutil.getData("province", CityLoginActTest.app());
		// This fix carries no city or district, so it must raise the PositioningFailure toast and
		// leave province unchanged.
		LocationManagerProxy.setPosition(0, 0, null, null, null);
		centre.findViewById(R.id.individual_location_value).performClick();
		StandInSetup.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(BaseApplication.TextValue.PositioningFailure, ShadowToast.getTextOfLatestToast());
		assertEquals(before, SPFutil.getData("province", CityLoginActTest.app()));
		LocationManagerProxy.setPosition(39.92, 116.46, "Beijing", "Chaoyang", "Chaoyang, Beijing");
		// The saved value is built from the district and city parts joined by two spaces, not from
		// the full address string. District "Chaoyang" and city "Beijing" give "Chaoyang  Beijing"
		// both in preferences and on screen.
		StandInSetup.idleUntil(() -> "Chaoyang  Beijing".equals(SPFutil.getData("province", CityLoginActTest.app())));
		assertEquals("Chaoyang  Beijing",
				((TextView) centre.findViewById(R.id.individual_location_value)).getText().toString());
	}

	@Test
	public void passwordChangedFromTheCentreIsTheOneThatLogsIn() throws Exception {
		server = StandInSetup.start("1");
		IndividualCenter centre = openCentre("13800000001", "123456");
		centre.findViewById(R.id.individual_relative_changepwd).performClick();
		final ChangePassword change = Robolectric
				.buildActivity(ChangePassword.class, shadowOf(centre).getNextStartedActivity()).setup().get();
		((EditText) change.findViewById(R.id.changepwd_oldpwd)).setText("123456");
		((EditText) change.findViewById(R.id.changepwd_newpwd)).setText("654321x");
		((EditText) change.findViewById(R.id.changepwd_confirmnewpwd)).setText("654321x");
		change.findViewById(R.id.changepwd_Confirm).performClick();
		// The change screen finishes once the change has gone through. Logging in with the new
		// password then reaches IndividualCenter.
		StandInSetup.idleUntil(() -> change.isFinishing());

		Intent next = CityLoginActTest.logIn("13800000001", "654321x", "INDIVIDUALCENTER");
		assertEquals(IndividualCenter.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void footprintPageComesFromTheServerAndItsShareButtonOpensShare() throws Exception {
		server = StandInSetup.start("1");
		IndividualCenter centre = openCentre("13800000001", "123456");
		centre.findViewById(R.id.individual_relative_footprint).performClick();
		Footprint footprint = Robolectric
				.buildActivity(Footprint.class, shadowOf(centre).getNextStartedActivity()).setup().get();
		WebView web = (WebView) footprint.findViewById(R.id.footprint_web);
		StandInSetup.idleUntil(() -> ((ShadowWebView) shadowOf(web)).getLastLoadedUrl() != null);
		// The footprint address carries user_id 10001, the id the login stored for 13800000001,
		// plus language=1.
		assertEquals("http://127.0.0.1:" + server.getPort()
				+ "/travelrecord/queryRecordDistrictList.do?user_id=10001&language=1",
				((ShadowWebView) shadowOf(web)).getLastLoadedUrl());

		// The page's "injs" JavaScript interface is called by reflection with "activityshare", as
		// page script would call it. setAccessible lets the call through even if the bridge class
		// is not public.
		Object bridge = ((ShadowWebView) shadowOf(web)).getJavascriptInterface("injs");
		Method run = bridge.getClass().getMethod("runOnAndroidJavaScript", String.class);
		run.setAccessible(true);
		run.invoke(bridge, "activityshare");
		Intent toShare = shadowOf(footprint).getNextStartedActivity();
		assertEquals(Share.class.getName(), toShare.getComponent().getClassName());
		// Share learns where it was opened from through the SIGN extra.
		assertEquals("FOOTPRINT", toShare.getStringExtra("SIGN"));
		// back on the page's first address leaves the screen
		footprint.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A full back press is sent as a DOWN event followed by an UP event.
		footprint.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(footprint.isFinishing());
	}

	@Test
	public void logoutClearsTheSavedUser() throws Exception {
		server = StandInSetup.start("1");
		IndividualCenter centre = openCentre("13800000001", "123456");
		centre.findViewById(R.id.individual_Cancellation).performClick();
		// Logout happens only after the prompt dialog's OK button is pressed.
		ShadowDialog.getLatestDialog().findViewById(R.id.prompt_dialog_ok).performClick();

		assertTrue(centre.isFinishing());
		// The centre returns RESULT_OK to whoever started it, and the saved login state and
		// user_id are both emptied.
		assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());
		assertFalse(SPFutil.getLoginState(CityLoginActTest.app()));
		assertEquals("", SPFutil.getData("user_id", CityLoginActTest.app()));
	}

	@Test
	public void croppedHeadPictureIsUploaded() throws Exception {
		server = StandInSetup.start("1");
		IndividualCenter centre = openCentre("13800000002", "abc123");
		centre.findViewById(R.id.individual_headimg).performClick();
		// The dialog uses the dialog_Sex_man button for the gallery choice here, as the
		// ACTION_PICK check below shows.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_Sex_man).performClick();
		Intent pick = shadowOf(centre).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The picked image is fed back by hand, and the centre answers with a crop request. The
		// cropped 300x300 bitmap then returns in the "data" extra.
		shadowOf(centre).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(centre).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		shadowOf(centre).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// The upload shows a dialog, and the dialog closing marks the end of the upload.
		StandInSetup.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

		CityLoginActTest.logIn("13800000002", "abc123", "INDIVIDUALCENTER");
		// After logging in again, head_portrait holds the server's upload path for user 10002,
		// which shows the picture reached the server.
		assertEquals("http://127.0.0.1:" + server.getPort() + "/ImagesUpload/upload/head/10002.jpg", SPFutil.getData("head_portrait", CityLoginActTest.app()));
	}
}
