/*
 * Follows an institution from the organ grid into its info screen and shares it through the QQ and
 * Weibo entries of the share menu, against a server started before each test. What was shared is
 * read back through Tencent.getLastSharedParams and WeiboShareSDK.getLastSharedRequest. The Intent
 * the Weibo share started is fed back through newIntent on the same controller. A back key first
 * closes the menu, and only the next back finishes the screen.
 */
package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.click;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.positionOf;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.tapItem;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.garnetix.wtcf.R;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrganInfoActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = MemberScreensSetup.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void institutionSharesThroughQqAndWeiboAndBackClosesTheMenuFirst() throws Exception {
        final OrganMemberActivity organs = Robolectric.buildActivity(OrganMemberActivity.class).setup().get();
        final GridView grid = (GridView) organs.findViewById(R.id.city_gridView);
        idleUntil(() -> grid.getAdapter() != null);
        tapItem(grid, positionOf(grid, "中国国际航空股份有限公司"));
        Intent toOrgan = shadowOf(organs).getNextStartedActivity();

        // The controller is kept so a new Intent can later be delivered to this same activity.
        ActivityController<OrganInfoActivity> controller = Robolectric.buildActivity(OrganInfoActivity.class, toOrgan).setup();
        final OrganInfoActivity organ = controller.get();
        // The content comes from the server, so the test waits for it before reading the title.
        idleUntil(() -> text(organ, R.id.tv_content).contains("中国的载旗航空公司"));
        assertEquals("中国国际航空股份有限公司", text(organ, R.id.tv_title));

        // The share link carries this id, 40102 in the targetUrl below, so the test waits until it
        // is set before sharing.
        idleUntil(() -> organ.informationId != null);
        click(organ, R.id.iv_share);
        // The menu the share tap showed; the later shares reopen it and tap through this same
        // Dialog reference.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        tap(menu.findViewById(R.id.tv_share_qq));
        assertFalse(menu.isShowing());
        assertEquals("中国国际航空股份有限公司", Tencent.getLastSharedParams().getString("title"));
        // The link is the server's bare host, the share page, and the institution's information
        // id.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/share/share2.html?information_id=40102",
                Tencent.getLastSharedParams().getString("targetUrl"));

        click(organ, R.id.iv_share);
        tap(menu.findViewById(R.id.tv_share_weibo));
        assertFalse(menu.isShowing());
        assertEquals("中国国际航空股份有限公司", WeiboShareSDK.getLastSharedRequest().multiMessage.mediaObject.title);
        // The Intent the Weibo share started is delivered back to the screen as its new intent,
        // and the screen is expected to treat it as a canceled share and show that toast.
        controller.newIntent(shadowOf(organ).getNextStartedActivity());
        assertEquals(organ.getString(R.string.share_canceled), ShadowToast.getTextOfLatestToast());

        click(organ, R.id.iv_share);
        // Back goes to the open dialog first: it closes while the screen stays.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isShowing());
        assertFalse(organ.isFinishing());
        // onKeyDown reports the key as handled and finishes the screen.
        assertTrue(organ.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(organ.isFinishing());
    }

    /**
     * Like MemberScreensSetup.click, but for a view already in hand, such as one inside the
     * dialog.
     */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
