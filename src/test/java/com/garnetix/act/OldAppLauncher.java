package com.garnetix.act;

import android.content.Context;
import android.view.View;

import com.garnetix.ScreenOutput;

import com.garnetix.wtcf.WTCFApplication;
import com.garnetix.wtcf.data.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StandInServer;

/**
 * Starts the older app on the host (README "Starting the apps"): the stand-in server on a free
 * loopback port, the server setting pointed at it, then the launcher GuidanceWTCF. Prints the
 * texts the first screen shows and writes its screenshot to -Dscreenshot (default
 * target/old-app.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldAppLauncher {

	@Test
	public void start() throws Exception {
		StandInServer server = StandInServer.start(0);
		try {
			Context context = RuntimeEnvironment.getApplication();
			String url = "http://127.0.0.1:" + server.getPort() + "/interface/interfacecode.do?returntype=2";
			AppUtils.saveConfig("_HOST", url, context);
			AppUtils.saveConfig("_IMAGE_HOST", url, context);
			WTCFApplication.useConfiguredHosts();

			GuidanceWTCF guide = Robolectric.buildActivity(GuidanceWTCF.class).setup().get();
			View root = guide.getWindow().getDecorView();
			ScreenOutput.show(root, "target/old-app.png");
		} finally {
			server.stop();
		}
	}
}
