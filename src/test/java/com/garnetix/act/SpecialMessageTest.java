/*
 * Exercises the topic screen SpecialMessage and the screens it opens. The first test loads a
 * topic, expands and closes its description, and opens an item in SpecialDetail. The second test
 * removes the network before an item is tapped, so NullPage opens, and its reload goes on to
 * SpecialDetail once the network is back. The third test leaves the screen while its answer is
 * held back and passes by not throwing. loaded waits for the progress view to go away before the
 * grid is used, and text reads a TextView's contents.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialMessageTest {

	/**
	 * Set by each test and stopped after it.
	 */
	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void topicShowsItsItemsAndAnItemItsDetail() throws Exception {
		server = StandInSetup.start("0");
		// The intent has no component of its own; buildActivity supplies the activity class.
		Intent intent = new Intent().putExtra("SPECIALID", "30001").putExtra("CITYNAME", "北京");
		SpecialMessage topic = Robolectric.buildActivity(SpecialMessage.class, intent).setup().get();
		final GridView items = loaded(topic);
		assertEquals("北京中轴线", text(topic, R.id.special_tvTitle));
		assertEquals("沿着中轴线读懂北京", text(topic, R.id.special_Intro_content));
		assertEquals(2, items.getAdapter().getCount());
		// The detail button shows the full description. back(null) must then show
		// special_realtive2 again.
		topic.findViewById(R.id.special_Intro_detail).performClick();
		assertEquals(View.VISIBLE, topic.findViewById(R.id.special_special_desc).getVisibility());
		// trim() makes surrounding whitespace in the shown text irrelevant to the comparison.
		assertEquals("从永定门到钟鼓楼，7.8公里的中轴线串起了北京城。", text(topic, R.id.special_special_desc).trim());
		topic.back(null);
		assertEquals(View.VISIBLE, topic.findViewById(R.id.special_realtive2).getVisibility());

		// The clicked view is null here, so the item listener has to work from the position alone;
		// position 1 is the second item.
		items.performItemClick(null, 1, 1);
		Intent next = shadowOf(topic).getNextStartedActivity();
		assertEquals(SpecialDetail.class.getName(), next.getComponent().getClassName());
		SpecialDetail detail = Robolectric.buildActivity(SpecialDetail.class, next).setup().get();
		final ListView rows = (ListView) detail.findViewById(R.id.special_detail_list);
		// The detail list gets its adapter only once its own request has been answered, so its
		// rows are counted after that.
		StandInSetup.idleUntil(() -> rows.getAdapter() != null);
		assertEquals("钟鼓楼", text(detail, R.id.special_detail_title));
		assertEquals(2, rows.getAdapter().getCount());
	}

	@Test
	public void offlineItemReloadsIntoItsDetail() throws Exception {
		server = StandInSetup.start("0");
		Intent intent = new Intent().putExtra("SPECIALID", "30002").putExtra("CITYNAME", "巴黎");
		SpecialMessage topic = Robolectric.buildActivity(SpecialMessage.class, intent).setup().get();
		GridView items = loaded(topic);
		assertEquals("巴黎博物馆之夜", text(topic, R.id.special_tvTitle));

		// The current NetworkInfo is kept so it can be restored. Setting it to null makes the app
		// see no active connection when the item is tapped.
		ConnectivityManager network = (ConnectivityManager) topic.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		items.performItemClick(null, 0, 0);
		Intent toOffline = shadowOf(topic).getNextStartedActivity();
		assertEquals(NullPage.class.getName(), toOffline.getComponent().getClassName());
		NullPage offline = Robolectric.buildActivity(NullPage.class, toOffline).setup().get();

		// The connection is restored before NullReload is called. The reload is expected to start
		// SpecialDetail with the id 32001 of the item tapped offline.
		shadowOf(network).setActiveNetworkInfo(online);
		offline.NullReload(null);
		Intent back = shadowOf(offline).getNextStartedActivity();
		assertEquals(SpecialDetail.class.getName(), back.getComponent().getClassName());
		assertEquals("32001", back.getStringExtra("SPECIALDETAILID"));
	}

	@Test
	public void topicLeftBeforeItsAnswerIsNoCrash() throws Exception {
		server = StandInSetup.start("0");
		// The latch is taken before the activity is built, so its first request is accepted but
		// not answered.
		CountDownLatch answers = StandInSetup.holdAnswers(server);
		Intent intent = new Intent().putExtra("SPECIALID", "30001").putExtra("CITYNAME", "北京");
		ActivityController<SpecialMessage> controller = Robolectric.buildActivity(SpecialMessage.class, intent).setup();
		final SpecialMessage topic = controller.get();
		// leaveBeforeTheAnswer finishes and destroys the activity, releases the answer, waits
		// until specialtopic is set, then runs the main looper once. Any handler that touches the
		// destroyed screen would throw here.
		StandInSetup.leaveBeforeTheAnswer(controller, answers, () -> topic.specialtopic != null);
	}

	/**
	 * A GONE progress view is taken as the sign that the topic has loaded. The grid is returned
	 * only after that.
	 */
	static GridView loaded(SpecialMessage topic) throws Exception {
		final View progress = topic.findViewById(R.id.special_progress);
		StandInSetup.idleUntil(() -> progress.getVisibility() == View.GONE);
		return (GridView) topic.findViewById(R.id.special_gridView);
	}

	/**
	 * Throws ClassCastException if the id does not belong to a TextView.
	 */
	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
