/*
 * Checks that ShowTextActivity shows the "_title" and "_content" extras of its intent, with the
 * content rendered as HTML, and that clicking the back icon finishes it.
 */
package com.garnetix.wtcf.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garnetix.wtcf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowTextActivityTest {

    @Test
    public void showsTheTitleAndTheHtmlAndBackCloses() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowTextActivity.class)
                .putExtra("_title", "Beijing").putExtra("_content", "<b>The capital</b>\nof China");
        ShowTextActivity text = Robolectric.buildActivity(ShowTextActivity.class, open).setup().get();
        assertEquals("Beijing", text.tvTitle.getText().toString());
        // The expected text has no <b> tags, so the content is rendered rather than shown raw, and
        // the newline between the two parts is expected to stay in the shown text.
        assertEquals("The capital\nof China", text.tvDetail.getText().toString());

        FederationActivityTest.click(text, R.id.iv_back);
        assertTrue(text.isFinishing());
    }
}
