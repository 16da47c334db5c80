/*
 * Runs the splash twice: first with no language saved, then after saveLanguage stores "1", and
 * checks which activity each run starts.
 */
package com.garnetix.wtcf.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garnetix.wtcf.data.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The splash hands over after 2 s: to the guide while no language is saved, else to home.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void splashOpensGuideOnFirstRunAndHomeOnceALanguageIsSaved() throws Exception {
        assertEquals(GuidenceActivity.class.getName(), afterSplash().getComponent().getClassName());

        AppUtils.saveLanguage(org.robolectric.RuntimeEnvironment.getApplication(), "1");
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    private static Intent afterSplash() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The handover is awaited in real time by sleeping 100 ms and idling the main looper in
        // turns, for at most 10 s. If nothing starts in that time, the loop ends with next still
        // null.
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(welcome).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Whichever screen follows, the splash itself must be finishing.
        assertTrue(welcome.isFinishing());
        return next;
    }
}
