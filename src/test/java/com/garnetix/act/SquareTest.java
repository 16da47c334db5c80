/*
 * Runs the square feed end to end against the local test server. The tests cover posting with a
 * picture, praising and commenting and replying, deleting an own review and an own topic, paging
 * around refresh and restart, and the unread-review badge. openSquare waits for the first page,
 * and posts unwraps the header-wrapped list to its CustomAdapter of SquareEntiy. row and
 * commentRow build fresh views from those adapters, and send types into the message box and taps
 * send. Changes persist on the server within a test, so reopening the square shows what earlier
 * steps did.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garnetix.adapter.CustomAdapter;
import com.garnetix.chosepic.ImageItem;
import com.garnetix.entiy.SquareEntiy;
import com.garnetix.entiy.SquareReview;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SquareTest {

	/**
	 * Started by each test with language code "1" and stopped after it.
	 */
	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	/** Opens the square and waits for its first page. */
	private static Square openSquare() throws Exception {
		final Square square = Robolectric.buildActivity(Square.class).setup().get();
		// A GONE progress view is taken as the sign that the first page has arrived.
		StandInSetup.idleUntil(() -> square.findViewById(R.id.square_progress).getVisibility() == View.GONE);
		return square;
	}

	/**
	 * The cast to CustomAdapter<SquareEntiy> cannot be checked at run time. A wrong element type
	 * would only show when an item is used.
	 */
	@SuppressWarnings("unchecked")
	private static CustomAdapter<SquareEntiy> posts(Square square) {
		ListView list = (ListView) square.findViewById(R.id.square_list);
		return (CustomAdapter<SquareEntiy>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/**
	 * A new view is built on every call, so after the data changes a row must be fetched again to
	 * show the new contents.
	 */
	private static View row(Square square, int position) {
		return posts(square).getView(position, null, (ListView) square.findViewById(R.id.square_list));
	}

	private static View commentRow(View row, int position) {
		ListView comments = (ListView) row.findViewById(R.id.square_item_commentlist);
		return comments.getAdapter().getView(position, null, comments);
	}

	private static void send(Square square, String text) {
		((EditText) square.findViewById(R.id.square_mes)).setText(text);
		// The message box is filled before send is tapped, so the click handler reads this text.
		square.findViewById(R.id.square_send).performClick();
	}

	@Test
	public void postWithAPictureIsShownInTheSquareAndItsPictureOpens() throws Exception {
		server = StandInSetup.start("1");
		// The intent returned by the login helper is the one WritePage is opened with.
		Intent toWrite = CityLoginActTest.logIn("13800000001", "123456", "SENDMESSAGE");
		final WritePage write = Robolectric.buildActivity(WritePage.class, toWrite).setup().get();
		((EditText) write.findViewById(R.id.write_content)).setText("Morning at the lake");
		// A 40 by 30 blue JPEG is written to the cache directory so that a real file can be
		// picked.
		File picture = new File(write.getCacheDir(), "lake.jpg");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		FileOutputStream out = new FileOutputStream(picture);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		write.findViewById(R.id.write_addpic).performClick();
		HashMap<String, String> chosen = new HashMap<String, String>();
		chosen.put("3", picture.getAbsolutePath());
		// The picker's answer is simulated with request code 10 and an ImageItem built from a map
		// with one entry.
		shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), 10,
				new Intent().putExtra("IMAGEVALUE", new ImageItem(chosen)));
		write.findViewById(R.id.write_ok).performClick();
		// The test waits until WritePage finishes, and only then opens the square.
		StandInSetup.idleUntil(() -> write.isFinishing());

		Square square = openSquare();
		// The newly written post is expected first, with one picture.
		SquareEntiy post = posts(square).getItem(0);
		assertEquals("Morning at the lake", post.topic_info);
		assertEquals(1, post.pic_list.size());
		GridView pictures = (GridView) row(square, 0).findViewById(R.id.square_item_ImageGrid);
		assertEquals(View.VISIBLE, pictures.getVisibility());
		pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
		Intent toPictures = shadowOf(square).getNextStartedActivity();
		ImageShowActivity show = Robolectric.buildActivity(ImageShowActivity.class, toPictures).setup().get();
		assertEquals(1, ((ViewPager) show.findViewById(R.id.image_show_pager)).getAdapter().getCount());
		// The PICURL list handed to the viewer must start with the post's first picture entry.
		assertEquals(post.pic_list.get(0), toPictures.getStringArrayListExtra("PICURL").get(0));
	}

	@Test
	public void praiseCommentAndReplyReachTheServer() throws Exception {
		server = StandInSetup.start("1");
		CityLoginActTest.logIn("13800000002", "abc123", "");
		Square square = openSquare();
		assertEquals("60003", posts(square).getItem(0).topic_id);
		View row = row(square, 0);
		// Praise is sent first. Tapping comment must then show the send bar.
		row.findViewById(R.id.square_item_praise).performClick();
		row.findViewById(R.id.square_item_comment).performClick();
		assertEquals(View.VISIBLE, square.findViewById(R.id.square_sendMes).getVisibility());
		send(square, "Lovely view");
		// a reply to the comment just made, addressed to its writer
		commentRow(row(square, 0), 0).findViewById(R.id.comment_self_name).performClick();
		send(square, "Thanks to me");
		// A condition that is already true runs the main looper exactly once, so callbacks still
		// posted from the reply run before the square is reopened.
		StandInSetup.idleUntil(() -> true);

		Square again = openSquare();
		SquareEntiy post = posts(again).getItem(0);
		// praise_list is expected to hold one name, Lily; "[Lily]" is the list's toString form.
		assertEquals("[Lily]", post.praise_list.toString());
		// Two reviews are expected: the comment, then the reply whose relation_name is the writer
		// of that comment.
		assertEquals(2, post.review_list.size());
		SquareReview reply = post.review_list.get(1);
		assertEquals("Thanks to me", reply.review_content);
		assertEquals("Lily", reply.relation_name);
		TextView praised = (TextView) row(again, 0).findViewById(R.id.square_item_commentpraisename);
		assertEquals("Lily", praised.getText().toString());
	}

	@Test
	public void ownReviewAndOwnTopicAreDeleted() throws Exception {
		server = StandInSetup.start("1");
		CityLoginActTest.logIn("13800000001", "123456", "");
		final Square square = openSquare();
		assertEquals("60001", posts(square).getItem(2).topic_id);
		// Tapping the content of the post's second comment opens a confirm dialog, and its ok
		// button deletes the review.
		commentRow(row(square, 2), 1).findViewById(R.id.comment_review_content).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.partner_dialog_ok).performClick();
		StandInSetup.idleUntil(() -> posts(square).getItem(2).review_list.size() == 1);
		assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());

		row(square, 2).findViewById(R.id.tv_square_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.partner_dialog_ok).performClick();
		// Deleting the topic leaves two posts in the list. Reopening the square checks that the
		// server dropped it too.
		StandInSetup.idleUntil(() -> posts(square).getCount() == 2);
		assertEquals(2, posts(openSquare()).getCount());
	}

	@Test
	public void moreAfterARefreshAsksForTheSecondPage() throws Exception {
		server = StandInSetup.start("1");
		CityLoginActTest.logIn("13800000001", "123456", "");
		// A bare Activity is enough as the context for addAquareMes.
		Activity writer = Robolectric.buildActivity(Activity.class).setup().get();
		// Nine posts are added to the three the server starts with (the deletion test sees three
		// before deleting one), giving 12: a first page of 10, then 2 more.
		for (int i = 0; i < 9; i++) {
			HttpUrlConnect.addAquareMes(writer, "Post " + i, "1", null, "", "");
		}
		final Square square = openSquare();
		assertEquals(10, posts(square).getCount());
		square.onLoadMore();
		StandInSetup.idleUntil(() -> posts(square).getCount() == 12);
		// onRefresh must reset paging. The next onLoadMore then asks for the second page again and
		// reaches 12, not a third page.
		square.onRefresh();
		StandInSetup.idleUntil(() -> posts(square).getCount() == 10);
		square.onLoadMore();
		StandInSetup.idleUntil(() -> posts(square).getCount() == 12);
		// coming back to the square starts its pages again too
		square.onRestart();
		// onRestart is expected to reload the first 10 just as onRefresh does.
		StandInSetup.idleUntil(() -> posts(square).getCount() == 10);
		square.onLoadMore();
		StandInSetup.idleUntil(() -> posts(square).getCount() == 12);
	}

	@Test
	public void unreadBadgeOpensTheNewReviews() throws Exception {
		server = StandInSetup.start("1");
		CityLoginActTest.logIn("13800000001", "123456", "");
		Square square = openSquare();
		TextView badge = (TextView) row(square, 0).findViewById(R.id.square_item_unread);
		// The badge text is the unread count followed by "News", so one unread review shows as
		// "1News".
		assertEquals("1News", badge.getText().toString());
		badge.performClick();
		Intent toUnread = shadowOf(square).getNextStartedActivity();
		// The tapped post's unread count is passed in the unreadcount extra.
		assertEquals(1, toUnread.getIntExtra("unreadcount", 0));
		final Square_Unread unread = Robolectric.buildActivity(Square_Unread.class, toUnread).setup().get();
		final ListView list = (ListView) unread.findViewById(R.id.unread_list);
		StandInSetup.idleUntil(() -> list.getAdapter().getCount() == 1);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Lily", ((TextView) first.findViewById(R.id.unread_item_name)).getText().toString());
		assertEquals("好美！", ((TextView) first.findViewById(R.id.unread_item_content)).getText().toString());

		// Tapping unread_all loads all the post's reviews and then hides itself. Two rows are
		// expected after that.
		unread.findViewById(R.id.unread_all).performClick();
		StandInSetup.idleUntil(() -> unread.findViewById(R.id.unread_all).getVisibility() == View.GONE);
		assertEquals(2, list.getAdapter().getCount());
		// Reopening the square must show the post's unread count cleared to 0 after reading.
		assertTrue(posts(openSquare()).getItem(0).unread_review_num == 0);
	}
}
