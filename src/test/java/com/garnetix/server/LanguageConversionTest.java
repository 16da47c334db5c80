package com.garnetix.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageConversionTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void textsFollowTheSavedLanguage() {
		SPFutil.setConfigure("LANGUAGE", "0", context);
		LanguageConversion chinese = new LanguageConversion(context);
		assertEquals("广场", chinese.Square);
		assertEquals(R.drawable.buttonlogin_bg, chinese.login_bg);

		SPFutil.setConfigure("LANGUAGE", "1", context);
		LanguageConversion english = new LanguageConversion(context);
		assertEquals("Square", english.Square);
		assertEquals(R.drawable.ebuttonlogin_bg, english.login_bg);
		// the text read before the change keeps its language
		assertEquals("广场", chinese.Square);
	}

	@Test
	public void noSavedLanguageLeavesTheTextsUnset() {
		assertNull(new LanguageConversion(context).Square);
	}
}
