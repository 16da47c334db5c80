/*
 * Drives the share screen under Robolectric against a local test server by two routes. In the
 * first, an organisation page's share button opens Share, which sends to QQ. In the second, a
 * footprint entry fetches counts, sends them to Weibo and shows Weibo's reply as a toast. Each
 * test starts the server with its own language code through StandInSetup.start, which also points
 * the app's hosts at the server's port. The @After method stops the server and clears the Weibo
 * signed-in user that the second test sets.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private StandInServer server;

	@After
	public void stopServer() {
		// The signed-in user is set through a static call, so it outlives the test instance and
		// must be reset before the next test runs.
		SsoHandler.setSignedInUser(null, null, null, 0);
		server.stop();
	}

	@Test
	public void organisationLinkGoesToQQ() throws Exception {
		// The language code is saved as the LANGUAGE setting, and BaseApplication.TextValue is
		// rebuilt from it.
		server = StandInSetup.start("0");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CheckOrganiza.class)
				.putExtra("CityName", "中国国际航空股份有限公司").putExtra("ORGANIZAID", "10012");
		CheckOrganiza page = Robolectric.buildActivity(CheckOrganiza.class, open).setup().get();
		OrganizaVipActTest.loadedPage(page);
		page.findViewById(R.id.Org_share).performClick();
		// The intent the organisation page recorded is used unchanged to build Share, so its
		// extras are what the share screen reads.
		Intent toShare = shadowOf(page).getNextStartedActivity();

		Share share = Robolectric.buildActivity(Share.class, toShare).setup().get();
		share.findViewById(R.id.share_qq).performClick();
		// The Bundle of the last QQ share is read back. The title is expected to equal the
		// CityName extra, and the target URL to be the configured base URL plus an information id
		// that the test expects as 40102.
		Bundle sent = Tencent.getLastSharedParams();
		assertEquals("中国国际航空股份有限公司", sent.getString("title"));
		assertEquals(ApiConfig.getBaseUrl() + "/share/share2.html?information_id=40102", sent.getString("targetUrl"));
	}

	@Test
	public void footprintCountsGoToWeiboAndItsAnswerIsShown() throws Exception {
		server = StandInSetup.start("1");
		// Both the saved user id and the Weibo user (uid, name, token, 3600 expiry) are set before
		// the activity is built, so they are already in place when it starts.
		SPFutil.setData("user_id", "10001", RuntimeEnvironment.getApplication());
		SsoHandler.setSignedInUser("5001", "traveller", "token", 3600);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), Share.class).putExtra("SIGN", "FOOTPRINT");
		// the screen is up before the counts come
		CountDownLatch answers = StandInSetup.holdAnswers(server);
		// setup() runs the activity up to resume while the held socket keeps the answer back.
		// countDown then releases it, and idleUntil turns the main looper until CountriesCount is
		// no longer empty.
		ActivityController<Share> controller = Robolectric.buildActivity(Share.class, open).setup();
		final Share share = controller.get();
		answers.countDown();
		StandInSetup.idleUntil(() -> !share.CountriesCount.isEmpty());
		share.findViewById(R.id.share_xinlang).performClick();

		WebpageObject sent = WeiboShareSDK.getLastSharedRequest().multiMessage.mediaObject;
		// The numbers in the expected text are the counts fetched above, so the share text must be
		// built after they arrive.
		assertEquals("我的足迹遍布3大洲4个国家或地区！欢迎下载世界旅游城市联合会官方APP", sent.description);
		// The intent Share started is delivered back to it through newIntent, and the activity
		// handles that by showing the "Share Success" toast.
		controller.newIntent(shadowOf(share).getNextStartedActivity());
		assertEquals("Share Success", ShadowToast.getTextOfLatestToast());
	}
}
