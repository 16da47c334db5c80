/*
 * Stand-in for the PhotoView library (uk.co.senab.photoview.PhotoView): an ImageView, the only
 * part of it the app uses (it is bound from the page layout and shown as an image).
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
