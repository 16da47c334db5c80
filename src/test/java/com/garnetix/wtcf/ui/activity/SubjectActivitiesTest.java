/*
 * Tests SubjectMainActivity, which shows a topic's gallery, description and item grid, and
 * SubjectDetailActivity, which shows one item, against the StandInServer. Most tests start the
 * server with "0" before opening a screen. The no-network test instead points the app at port 1
 * first and starts the server only before reloading. open and detail build each screen from the
 * intent extras it reads.
 */
package com.garnetix.wtcf.ui.activity;

import static com.garnetix.wtcf.ui.activity.MemberScreensSetup.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SubjectActivitiesTest {

    private StandInServer server;

    @After
    public void stopServer() {
        // A test can fail before it starts the server, so stopServer stops only one that exists.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void topicShowsGalleryBriefAndGridAndAnItemOpensItsDetail() throws Exception {
        server = MemberScreensSetup.start("0");
        final SubjectMainActivity topic = open();
        assertEquals("Beijing", topic.tvTitle.getText().toString());
        // The grid getting an adapter marks the answer as handled. From then on the loading bar
        // must be hidden and the texts filled.
        idleUntil(() -> topic.gvContent.getAdapter() != null);
        assertEquals(View.GONE, topic.pbLoading.getVisibility());
        // the request carries no language, so the server answers in Chinese
        assertEquals("沿着中轴线读懂北京", topic.tvDec.getText().toString());
        assertEquals("北京中轴线", topic.tvGvLabel.getText().toString());
        // One indicator dot per gallery picture, so two dots for the two pictures.
        assertEquals(2, topic.lltDotLayout.getChildCount());
        // the first picture's caption at once, long before the timer turns the gallery
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("天安门", topic.tvGaTitle.getText().toString());
        assertEquals(2, topic.gvContent.getAdapter().getCount());

        // performItemClick at position 1 with no view must start the detail screen with the second
        // item's id, 31002, under "id_tag".
        topic.gvContent.performItemClick(null, 1, 1);
        Intent detail = shadowOf(topic).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31002", detail.getStringExtra("id_tag"));
    }

    @Test
    public void descriptionOpensAndBackClosesItBeforeTheScreen() throws Exception {
        server = MemberScreensSetup.start("0");
        final SubjectMainActivity topic = open();
        idleUntil(() -> topic.gvContent.getAdapter() != null);
        // The detail icon swaps the container for the full description. The first back must only
        // undo that swap, and only the second back finishes the activity.
        FederationActivityTest.click(topic, R.id.iv_detail);
        assertEquals(View.VISIBLE, topic.tvDecDetail.getVisibility());
        assertEquals(View.GONE, topic.rltContainor.getVisibility());
        assertTrue(topic.tvDecDetail.getText().toString().contains("7.8公里的中轴线串起了北京城。"));

        // onKeyDown is called directly with a back key-down event, so the activity's own key
        // handling is what is tested.
        topic.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, topic.tvDecDetail.getVisibility());
        assertEquals(View.VISIBLE, topic.rltContainor.getVisibility());
        assertFalse(topic.isFinishing());
        topic.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(topic.isFinishing());
    }

    @Test
    public void detailShowsTitleContentAndPicture() throws Exception {
        server = MemberScreensSetup.start("0");
        final SubjectDetailActivity detail = detail("31002");
        // A non-empty title marks that the detail answer arrived. The picture's drawable is
        // awaited separately because it is checked only after the text.
        idleUntil(() -> detail.tvTitle.getText().length() > 0);
        assertEquals("钟鼓楼", detail.tvTitle.getText().toString());
        assertTrue(detail.tvContent.getText().toString().contains("中轴线的北端。"));
        assertEquals(View.VISIBLE, detail.ivPic.getVisibility());
        idleUntil(() -> detail.ivPic.getDrawable() != null);

        // a detail with no pictures has no text either
        final SubjectDetailActivity bare = detail("32002");
        idleUntil(() -> bare.tvTitle.getText().length() > 0);
        assertEquals("奥赛博物馆", bare.tvTitle.getText().toString());
        assertEquals("", bare.tvContent.getText().toString());
    }

    @Test
    public void detailWithoutAnswerShowsTheNoNetPanelAndReloadLoadsIt() throws Exception {
        // The app is pointed at port 1 before any server starts, so the detail request gets no
        // answer. The no-net panel must then show, with the scroll view and loading bar hidden.
        MemberScreensSetup.pointAt("http://127.0.0.1:1");
        final SubjectDetailActivity detail = detail("31001");
        idleUntil(() -> detail.rltNoNet.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.scrollMain.getVisibility());
        assertEquals(View.GONE, detail.pbLoading.getVisibility());

        // The server starts only after the failure. Reload must hide the panel at once, and the
        // title of item 31001 then arrives from the server.
        server = MemberScreensSetup.start("0");
        FederationActivityTest.click(detail, R.id.iv_reload);
        assertEquals(View.GONE, detail.rltNoNet.getVisibility());
        idleUntil(() -> "天安门".equals(detail.tvTitle.getText().toString()));
        assertEquals(View.VISIBLE, detail.scrollMain.getVisibility());
    }

    /**
     * Opens topic 30001 with the city name "Beijing", which the title must show exactly as given.
     */
    private static SubjectMainActivity open() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SubjectMainActivity.class)
                .putExtra("recomm_id", "30001").putExtra("city_name", "Beijing");
        return Robolectric.buildActivity(SubjectMainActivity.class, open).setup().get();
    }

    private static SubjectDetailActivity detail(String id) {
        // Each call builds a new SubjectDetailActivity for the given id, so one test can hold two
        // of them.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SubjectDetailActivity.class).putExtra("id_tag", id);
        return Robolectric.buildActivity(SubjectDetailActivity.class, open).setup().get();
    }
}
