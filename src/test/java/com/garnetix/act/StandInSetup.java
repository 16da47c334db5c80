package com.garnetix.act;

import static org.junit.Assert.fail;

import android.content.Context;

import com.garnetix.server.LanguageConversion;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.WTCFApplication;
import com.garnetix.wtcf.data.utils.AppUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.StandInServer;

/**
 * Starts the stand-in server and points the older app at it as a user would: the server setting
 * that TestActivity saves, taken up the way the app does at start, and the language that
 * GuidanceWTCF saves, with the texts act.MainActivity builds from it.
 */
public final class StandInSetup {

	private StandInSetup() {
	}

	public static StandInServer start(String language) throws IOException {
		StandInServer server = StandInServer.start(0);
		Context context = RuntimeEnvironment.getApplication();
		String url = "http://127.0.0.1:" + server.getPort() + "/interface/interfacecode.do?returntype=2";
		AppUtils.saveConfig("_HOST", url, context);
		AppUtils.saveConfig("_IMAGE_HOST", url, context);
		WTCFApplication.useConfiguredHosts();
		SPFutil.setConfigure("LANGUAGE", language, context);
		BaseApplication.TextValue = new LanguageConversion(context);
		return server;
	}

	/** Runs the main looper until done holds, while the app's threads and tasks finish. */
	public static void idleUntil(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (done.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for the screen");
			}
			Thread.sleep(20);
		}
	}
}
