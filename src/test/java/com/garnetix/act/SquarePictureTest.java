/*
 * Checks that the first picture of the first square post is downloaded and shown. The test builds
 * the post's row from the adapter the header-wrapped list holds, then the first cell of that row's
 * picture grid. It then waits until the cell's ImageView holds a decoded bitmap and checks its
 * size.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SquarePictureTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void postPictureFromTheServerIsShown() throws Exception {
		// Language code "1" is saved before the screen opens, so the square is built with it.
		server = StandInSetup.start("1");
		final Square square = Robolectric.buildActivity(Square.class).setup().get();
		StandInSetup.idleUntil(() -> square.findViewById(R.id.square_progress).getVisibility() == View.GONE);
		ListView list = (ListView) square.findViewById(R.id.square_list);
		// The list has header views, so its adapter is a HeaderViewListAdapter. getView with a
		// null convertView builds a fresh row for post 0.
		View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
		GridView pictures = (GridView) row.findViewById(R.id.square_item_ImageGrid);
		final ImageView picture = (ImageView) pictures.getAdapter().getView(0, null, pictures)
				.findViewById(R.id.item_grida_image);
		// The picture arrives later than the row. The instanceof check also covers a drawable that
		// is still null.
		StandInSetup.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) picture.getDrawable()).getBitmap() != null);
		Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
		// 64 by 48 are the sizes the test expects from the picture the server serves.
		assertEquals(64, shown.getWidth());
		assertEquals(48, shown.getHeight());
	}
}
