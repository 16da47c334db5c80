package com.garnetix.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnetix.wtcf.WTCFApplication;
import com.garnetix.wtcf.data.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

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
			printTexts(root);
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			File file = new File(System.getProperty("screenshot", "target/old-app.png"));
			file.getAbsoluteFile().getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("screenshot: " + file.getAbsolutePath());
		} finally {
			server.stop();
		}
	}

	private static void printTexts(View view) {
		if (!view.isShown() || !view.getLocalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
