package com.garnetix.act;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.garnetix.vbupdate.MyApplica;
import com.garnetix.wtcf.R;

import org.robolectric.Robolectric;

/**
 * The older app's start as a user goes through it: GuidanceWTCF (which reads the server's version
 * meanwhile), the language page, then the home screen it opens.
 */
final class OldAppHome {

	private OldAppHome() {
	}

	static GuidanceWTCF chooseLanguage(int button) throws Exception {
		MyApplica.serverVersion = null;
		GuidanceWTCF guide = Robolectric.buildActivity(GuidanceWTCF.class).setup().get();
		StandInSetup.idleUntil(() -> MyApplica.serverVersion != null);
		((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(3);
		guide.findViewById(button).performClick();
		return guide;
	}

	static MainActivity open(GuidanceWTCF guide) {
		Intent home = shadowOf(guide).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, home).setup().get();
	}
}
