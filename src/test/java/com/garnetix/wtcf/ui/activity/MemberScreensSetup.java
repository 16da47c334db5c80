package com.garnetix.wtcf.ui.activity;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.garnetix.wtcf.data.utils.AppUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

/**
 * Starts the stand-in server and points the newer app at it as a user would (the setting that
 * TestActivity saves, the language that the guide saves); helpers for the member screens' tests.
 */
final class MemberScreensSetup {

    private MemberScreensSetup() {
    }

    static StandInServer start() throws IOException {
        return start("0");
    }

    static StandInServer start(String language) throws IOException {
        StandInServer server = StandInServer.start(0);
        pointAt("http://127.0.0.1:" + server.getPort());
        AppUtils.saveLanguage(RuntimeEnvironment.getApplication(), language);
        return server;
    }

    static void pointAt(String host) {
        Context context = RuntimeEnvironment.getApplication();
        AppUtils.saveConfig("_HOST", host + "/interface/interfacecode.do?returntype=2", context);
        AppUtils.saveConfig("_IMAGE_HOST", host, context);
    }

    /** Runs the main looper (its clock keeping pace) until done holds, while the app's threads finish. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            Thread.sleep(20);
        }
    }

    /** The position of the list item that has a text view showing exactly this text, or -1. */
    static int positionOf(AbsListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (shows(item, text)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the item at position (the list's own click handling, as a finger would). */
    static void tapItem(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
