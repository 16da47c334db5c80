/*
 * Checks that choosing English on the guide's language page stores LANGUAGE as "1", starts
 * MainActivity and ends the guide itself.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GuidanceWTCFTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void languageChoiceIsSavedAndOpensHome() throws Exception {
		// OldAppHome.chooseLanguage waits for the server's version to be read before it pages to
		// the language buttons and taps one.
		server = StandInSetup.start("");
		GuidanceWTCF guide = OldAppHome.chooseLanguage(R.id.btuEnglish);
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("1", SPFutil.getConfigure("LANGUAGE", context));
		assertEquals(MainActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// After starting home, the guide must have finished itself.
		assertTrue(guide.isFinishing());
	}
}
