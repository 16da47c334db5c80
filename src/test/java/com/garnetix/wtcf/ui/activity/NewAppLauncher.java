package com.garnetix.wtcf.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garnetix.ScreenOutput;

import com.garnetix.wtcf.data.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StandInServer;

/**
 * Starts the newer app on the host (README "Starting the apps"): the stand-in server on a free
 * loopback port, the server setting pointed at it as TestActivity saves it, then the launcher
 * WelcomeActivity; after its 2 s the screen it opens (the guide on a first run, home with
 * -Dlanguage=0 or 1). Prints the texts that screen shows and writes its screenshot to
 * -Dscreenshot (default target/new-app.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewAppLauncher {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            Context context = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getPort() + "/interface/interfacecode.do?returntype=2";
            AppUtils.saveConfig("_HOST", url, context);
            AppUtils.saveConfig("_IMAGE_HOST", url, context);
            if (System.getProperty("language") != null) {
                AppUtils.saveLanguage(context, System.getProperty("language"));
            }

            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            Intent next = null;
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                next = shadowOf(welcome).getNextStartedActivity();
            }
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // the request and the pictures come back on other threads
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            ScreenOutput.show(root, "target/new-app.png");
        } finally {
            server.stop();
        }
    }
}
