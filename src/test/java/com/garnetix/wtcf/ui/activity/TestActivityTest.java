/*
 * Tests TestActivity, where the server host and image host are set by address and port. Before
 * each test the StandInServer starts and the app is pointed at port 1 on the loopback, so the
 * "_HOST" preference equals NOWHERE until a submit is accepted. A rejected submit must show a
 * toast naming the problem, keep the screen open and leave the preference unchanged. An accepted
 * submit saves both hosts, finishes the open screens and restarts into MainActivity, after which
 * the city grid loads from the server.
 */
package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.click;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.positionOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * The value "_HOST" holds after pointAt in startServer; assertRejected checks that it is
     * unchanged.
     */
    private static final String NOWHERE = "http://127.0.0.1:1/interface/interfacecode.do?returntype=2";
    private StandInServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        server = MemberScreensSetup.start();
        context = RuntimeEnvironment.getApplication();
        MemberScreensSetup.pointAt("http://127.0.0.1:1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void badAddressMissingPortAndBothBlankAreRejected() {
        // In order: a three-part host fails the address check, and a valid host with no port asks
        // for the port. Then a host of letters fails the image address check, and all fields blank
        // asks for an address.
        assertRejected(submit("1.2.3", "80", "", ""), "服务器地址不合法");
        assertRejected(submit("127.0.0.1", "", "", ""), "输入服务器端口号");
        assertRejected(submit("", "", "a.b.c.d", "80"), "图片地址不合法");
        assertRejected(submit("", "", "", ""), "输入地址");
    }

    @Test
    public void savedHostsRestartHomeAndTheAppThenTalksToThem() throws Exception {
        // A SearchActivity opened first must also be finished by a successful submit.
        SearchActivity open = Robolectric.buildActivity(SearchActivity.class).setup().get();
        String port = String.valueOf(server.getPort());
        // The server and the image host both use the loopback and the server's port.
        TestActivity test = submit("127.0.0.1", port, "127.0.0.1", port);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(open.isFinishing());
        assertTrue(test.isFinishing());
        // The saved preference is the base URL plus the interface path with returntype=2, while
        // ApiConfig keeps only scheme, host and port.
        assertEquals("http://127.0.0.1:" + port + "/interface/interfacecode.do?returntype=2", AppUtils.getPreference("_HOST", context));
        assertEquals("http://127.0.0.1:" + port, ApiConfig.getBaseUrl());

        // The intent TestActivity started is fed to TestRestartActivity, which must start
        // MainActivity and finish.
        Intent restart = shadowOf(test).getNextStartedActivity();
        TestRestartActivity restarter = Robolectric.buildActivity(TestRestartActivity.class, restart).setup().get();
        Intent home = shadowOf(restarter).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(restarter.isFinishing());

        // A new CityMemberActivity listing 北京 shows that requests now reach the server instead of
        // port 1.
        final CityMemberActivity cities = Robolectric.buildActivity(CityMemberActivity.class).setup().get();
        final GridView grid = (GridView) cities.findViewById(R.id.city_gridView);
        idleUntil(() -> grid.getAdapter() != null);
        assertTrue(positionOf(grid, "北京") >= 0);
    }

    private void assertRejected(TestActivity test, String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(test.isFinishing());
        assertEquals(NOWHERE, AppUtils.getPreference("_HOST", context));
    }

    /**
     * Builds a new TestActivity on each call, fills the four fields and clicks submit. It returns
     * the activity so the caller can check the toast and whether it finished.
     */
    private static TestActivity submit(String host, String hostPort, String image, String imagePort) {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ((EditText) test.findViewById(R.id.et_host)).setText(host);
        ((EditText) test.findViewById(R.id.et_host_port)).setText(hostPort);
        ((EditText) test.findViewById(R.id.et_image)).setText(image);
        ((EditText) test.findViewById(R.id.et_image_port)).setText(imagePort);
        click(test, R.id.tv_submit);
        return test;
    }
}
