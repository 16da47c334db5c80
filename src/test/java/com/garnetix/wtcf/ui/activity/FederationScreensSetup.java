package com.garnetix.wtcf.ui.activity;

import static org.junit.Assert.fail;

import android.content.Context;

import com.garnetix.wtcf.data.utils.AppUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.StandInServer;

/**
 * Starts the stand-in server and points the newer app at it as a user would: the server setting
 * that TestActivity saves and the language that GuidenceActivity saves.
 */
final class FederationScreensSetup {

    private FederationScreensSetup() {
    }

    static StandInServer start(String language) throws IOException {
        StandInServer server = StandInServer.start(0);
        pointAt("http://127.0.0.1:" + server.getPort());
        AppUtils.saveLanguage(RuntimeEnvironment.getApplication(), language);
        return server;
    }

    /** The server setting, e.g. a host where nothing answers. */
    static void pointAt(String host) {
        Context context = RuntimeEnvironment.getApplication();
        String url = host + "/interface/interfacecode.do?returntype=2";
        AppUtils.saveConfig("_HOST", url, context);
        AppUtils.saveConfig("_IMAGE_HOST", url, context);
    }

    /** Runs the main looper until done holds, while the app's threads finish. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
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
