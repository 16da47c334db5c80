/*
 * Moves the guide's pager to page index 3 and taps the Chinese button there. It then checks the
 * saved language, the started screen and that the guide finishes.
 */
package com.garnetix.wtcf.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The guide's last page: 中文 saves "0", opens home and closes the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidenceActivityTest {

    @Test
    public void languageButtonSavesTheLanguageAndOpensHome() {
        GuidenceActivity guide = Robolectric.buildActivity(GuidenceActivity.class).setup().get();
        // The button is looked up through the pager, so page 3 must have been built by
        // setCurrentItem for findViewById to find it.
        guide.viewPager.setCurrentItem(3);
        guide.viewPager.findViewById(R.id.view_btn_chinese).performClick();

        assertEquals("0", AppUtils.getPreference("language", guide));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
