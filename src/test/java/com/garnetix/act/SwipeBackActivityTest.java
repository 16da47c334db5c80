/*
 * Checks that MinuteAct finishes on a rightward swipe that starts at the screen's left edge, and
 * not on one that starts mid-screen. swipe sends a down event and then an up event 100 ms later,
 * moving from fromX to toX at a height of about 200.
 */
package com.garnetix.act;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackActivityTest {

	private static void swipe(MinuteAct screen, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		// Both events are handed to the activity's dispatchTouchEvent, so any swipe handling there
		// sees the whole gesture.
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 210, 0));
	}

	@Test
	public void aRightSwipeFromTheLeftEdgeClosesTheScreen() {
		MinuteAct screen = Robolectric.buildActivity(MinuteAct.class).setup().get();
		int width = screen.getResources().getDisplayMetrics().widthPixels;
		// Starting at half the width must not finish the screen, even though the swipe runs to the
		// right edge.
		swipe(screen, width / 2, width);
		assertFalse(screen.isFinishing());
		// A start at x = 5 counts as the left edge, and the same length of swipe then finishes the
		// screen.
		swipe(screen, 5, width / 2);
		assertTrue(screen.isFinishing());
	}
}
