package com.garnetix.wtcf.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garnetix.wtcf.data.utils.AppUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

/**
 * Home against the stand-in server: the special's title, the tiles, the 中/EN switch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        // Port 0 lets the server take any free port; getPort returns the one it got.
        server = StandInServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getPort() + "/interface/interfacecode.do?returntype=2";
        AppUtils.saveConfig("_HOST", url, context);
        // Here the image host also holds the full interface URL, unlike MemberScreensSetup, which
        // saves only the bare host there.
        AppUtils.saveConfig("_IMAGE_HOST", url, context);
        AppUtils.saveLanguage(context, "0");
        // ButterKnife's click listeners ignore taps until the looper has run after the last one;
        // a tap left pending by an earlier test would otherwise block this one's first tap.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    static MainActivity openHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 10 s of wall-clock time, sleeping 50 ms and running the looper each round,
        // so replies posted from other threads get handled. If frontPage is still null at the end,
        // home is returned anyway and the caller's checks fail.
        long end = System.currentTimeMillis() + 10000;
        while (home.frontPage == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return home;
    }

    @Test
    public void homeShowsTheSpecialAndEachTileOpensItsScreen() throws Exception {
        MainActivity home = openHome();
        assertEquals("北京中轴线", home.tvPopText.getText().toString());
        assertEquals(View.VISIBLE, home.tvPopText.getVisibility());

        assertOpens(home, home.ivCities, "CityMemberActivity");
        assertOpens(home, home.ivOrgan, "OrganMemberActivity");
        assertOpens(home, home.ivFederation, "FederationActivity");
        assertOpens(home, home.ivSquare, "SquareActivity");
        Intent topic = assertOpens(home, home.tvPopText, "SubjectMainActivity");
        assertEquals("30001", topic.getStringExtra("recomm_id"));
        assertEquals("北京中轴线", topic.getStringExtra("city_name"));
    }

    @Test
    public void bannerTurnsOnePictureEachInterval() throws Exception {
        MainActivity home = openHome();
        // The banner is expected to advance one picture per 3 s and wrap after three. Positions
        // mod 3 must read 0, 1, 2, 0 across four checks, each followed by 3000 ms of looper time.
        // The mod allows the gallery to count past 2 while wrapping.
        for (int picture : new int[] { 0, 1, 2, 0 }) {
            assertEquals(picture, home.gallery.getSelectedItemPosition() % 3);
            ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void englishInTheMenuSavesTheLanguageAndRestartsHome() throws Exception {
        MainActivity home = openHome();
        // The sliding menu must be open before the English entry can be tapped.
        tap(home.ivMenu);
        assertTrue(home.slidingMenu.isOpen());
        tap(home.ivEnglish);

        assertEquals("1", AppUtils.getPreference("language", home));
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A new home reads the saved "1" and shows the same special's English title.
        assertEquals("Beijing's central axis", openHome().tvPopText.getText().toString());
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a tile and checks that the started Intent names that screen in the activity package;
     * the Intent is returned so callers can read its extras.
     */
    private static Intent assertOpens(MainActivity home, View tile, String screen) {
        tap(tile);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("com.garnetix.wtcf.ui.activity." + screen, intent.getComponent().getClassName());
        return intent;
    }
}
