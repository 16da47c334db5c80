/*
 * Tests the older app's home screen, reached through OldAppHome. It covers the special title
 * fetched from the server, the tiles that open other screens, the language switch, and the update
 * check that compares the installed versionCode with the server's version. opened clicks a view
 * and returns the class of the activity it started. Each call consumes one started intent, so
 * calls must follow the order of the clicks.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garnetix.util.BaseApplication;
import com.garnetix.util.SPFutil;
import com.garnetix.vbupdate.UpdateService;
import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	private static String opened(MainActivity home, int tile) {
		home.findViewById(tile).performClick();
		return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void homeShowsTheServersSpecialAndTilesOpenTheirScreens() throws Exception {
		server = StandInSetup.start("");
		MainActivity home = OldAppHome.open(OldAppHome.chooseLanguage(R.id.btuEnglish));
		final TextView title = (TextView) home.findViewById(R.id.tv_Count);
		// The special is fetched after the screen appears, so the test waits for the title text.
		StandInSetup.idleUntil(() -> title.getText().length() > 0);
		assertEquals("Beijing's central axis", title.getText().toString());

		assertEquals(E_MainActivitymenu.class.getName(), opened(home, R.id.iv_Federation));
		assertEquals(OrganizaVipAct.class.getName(), opened(home, R.id.iv_NonCitites));
		assertEquals(E_CityVipAct.class.getName(), opened(home, R.id.iv_Cities));
		assertEquals(Square.class.getName(), opened(home, R.id.iv_Square));
		// The title itself opens SpecialMessage and passes the special's id, 30001, as SPECIALID.
		title.performClick();
		Intent special = shadowOf(home).getNextStartedActivity();
		assertEquals(SpecialMessage.class.getName(), special.getComponent().getClassName());
		assertEquals("30001", special.getStringExtra("SPECIALID"));
	}

	@Test
	public void languageSwitchRebuildsTextsAndRefetchesTheSpecial() throws Exception {
		server = StandInSetup.start("");
		MainActivity home = OldAppHome.open(OldAppHome.chooseLanguage(R.id.btuEnglish));
		final TextView title = (TextView) home.findViewById(R.id.tv_Count);
		StandInSetup.idleUntil(() -> title.getText().length() > 0);

		// Switching to Chinese saves LANGUAGE "0", swaps the BaseApplication.TextValue strings and
		// fetches the special again in Chinese. It also shows the Chinese title while hiding the
		// English one.
		home.findViewById(R.id.btuLeftChinese).performClick();
		StandInSetup.idleUntil(() -> "北京中轴线".equals(title.getText().toString()));
		assertEquals("0", SPFutil.getConfigure("LANGUAGE", RuntimeEnvironment.getApplication()));
		assertEquals("广场", BaseApplication.TextValue.Square);
		TextView chineseTitle = (TextView) home.findViewById(R.id.milan_title);
		assertEquals(View.VISIBLE, chineseTitle.getVisibility());
		assertEquals("城市会员", chineseTitle.getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.milan_etitle).getVisibility());
		// After the switch, the federation tile opens the Chinese MainActivitymenu instead of
		// E_MainActivitymenu.
		assertEquals(MainActivitymenu.class.getName(), opened(home, R.id.iv_Federation));
	}

	@Test
	public void updatePromptWhenTheServersVersionIsNewer() throws Exception {
		server = StandInSetup.start("0");
		String name = RuntimeEnvironment.getApplication().getPackageName();
		// Forcing the installed versionCode to 0 makes the server's version newer, so the prompt
		// appears. The next test leaves the version as it is and expects no prompt.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(name).versionCode = 0;
		MainActivity home = OldAppHome.open(OldAppHome.chooseLanguage(R.id.btuChinese));

		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs anything the click posted before the started service is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent update = shadowOf(home).getNextStartedService();
		assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
		assertEquals("WTCF", update.getStringExtra("app_name"));

		// startCommand(0, 1) means no flags and start id 1. The service downloads and then stops
		// itself. Notification 0 then holds the finished text, and the service starts an install
		// intent with the APK MIME type.
		final UpdateService service = Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1).get();
		StandInSetup.idleUntil(() -> shadowOf(service).isStoppedBySelf());
		Notification done = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("下载完成，点击安装", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("application/vnd.android.package-archive", shadowOf(service).getNextStartedActivity().getType());
	}

	@Test
	public void noUpdatePromptWhenTheVersionsAreEqual() throws Exception {
		server = StandInSetup.start("0");
		OldAppHome.open(OldAppHome.chooseLanguage(R.id.btuChinese));
		// Null means no alert dialog was shown at all during this test.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
