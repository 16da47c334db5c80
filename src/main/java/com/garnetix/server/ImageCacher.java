/*
 * Masks a bitmap to rounded corners. It draws an anti-aliased rounded rectangle on a blank
 * ARGB_8888 bitmap of the same size, then paints the source so that only pixels inside that shape
 * remain.
 */
package com.garnetix.server;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageCacher {
	/**
	 * 圆角处理；图片为null时原样返回
	 */
	public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap, int radius) {
		if (bitmap == null) {
			return bitmap;
		}
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// Set only after the mask is drawn, since SRC_IN keeps source pixels only where the canvas
		// already has alpha.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
