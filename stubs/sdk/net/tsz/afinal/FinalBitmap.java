/*
 * Stand-in for the afinal library (net.tsz.afinal.FinalBitmap). The app only creates it and
 * loads nothing through it, so it holds nothing; image loading in the app goes through
 * Universal Image Loader.
 */
package net.tsz.afinal;

import android.content.Context;

public class FinalBitmap {

	private FinalBitmap() {
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}
}
