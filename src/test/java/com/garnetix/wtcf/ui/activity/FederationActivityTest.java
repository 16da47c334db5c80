/*
 * Checks the federation menu without a server. Each entry is tapped and the class of the next
 * started Intent is compared with the screen it should open, and back must finish the menu. The
 * Xiangshan page is then searched for its string resource across all of its text views.
 */
package com.garnetix.wtcf.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.garnetix.wtcf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FederationActivityTest {

    @Test
    public void entriesOpenTheirScreensAndBackCloses() {
        FederationActivity menu = Robolectric.buildActivity(FederationActivity.class).setup().get();
        // opened() takes the Intent it reads, so each of the five checks sees only the Intent of
        // its own tap, in order.
        assertEquals(FedDetailActivity.class.getName(), opened(menu, R.id.tv_detail));
        assertEquals(RegulationActivity.class.getName(), opened(menu, R.id.rlt_regulations));
        assertEquals(MajorEventWebActivity.class.getName(), opened(menu, R.id.rlt_event));
        assertEquals(ContactUsActivity.class.getName(), opened(menu, R.id.rlt_contact));
        assertEquals(XiangshanActivity.class.getName(), opened(menu, R.id.rlt_xiangshan));

        click(menu, R.id.iv_back);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void xiangshanShowsItsPageAndBackCloses() {
        XiangshanActivity page = Robolectric.buildActivity(XiangshanActivity.class).setup().get();
        // text() joins every TextView in the window with newlines, so the resource is found
        // whichever view shows it, as long as it sits in one TextView.
        assertTrue(text(page).contains(page.getString(R.string.xiangshan_text)));
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    /**
     * Returns the class name of the activity the tap started. If nothing was started,
     * getNextStartedActivity gives null and the chained call throws.
     */
    private static String opened(Activity menu, int id) {
        click(menu, id);
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    /** A tap; the looper then runs, so the next tap is not taken for a double tap. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity) {
        StringBuilder all = new StringBuilder();
        collect(activity.getWindow().getDecorView(), all);
        return all.toString();
    }

    /**
     * Walks depth-first in child order. Only TextViews and ViewGroups are looked at, which also
     * covers buttons and edit texts since they extend TextView.
     */
    private static void collect(android.view.View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), all);
            }
        }
    }
}
