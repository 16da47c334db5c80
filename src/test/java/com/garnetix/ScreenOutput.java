/*
 * Prints the texts a view tree visibly shows to standard output, then saves a PNG picture of that
 * tree. show first walks the tree with printTexts, then draws the root into an ARGB bitmap at its
 * current size. The PNG goes to the path in the "screenshot" system property, or to defaultFile
 * when that property is unset.
 */
package com.garnetix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The launchers' output: the texts a screen shows, and its screenshot written to -Dscreenshot
 * (default given by the launcher).
 */
public final class ScreenOutput {

	private ScreenOutput() {
	}

	public static void show(View root, String defaultFile) throws IOException {
		printTexts(root);
		// The root must already be laid out, because Bitmap.createBitmap throws
		// IllegalArgumentException for a width or height of 0.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File file = new File(System.getProperty("screenshot", defaultFile));
		// getAbsoluteFile gives a bare file name such as "shot.png" a parent directory, so
		// getParentFile is not null; the result of mkdirs is not checked.
		file.getAbsoluteFile().getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality argument of 100 has no effect here.
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: " + file.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// Returning here skips the whole subtree, so the children of a hidden or fully clipped
		// group are never printed.
		if (!view.isShown() || !view.getLocalVisibleRect(new Rect())) {
			return;
		}
		// TextViews with empty text print nothing, but a group's children are still visited.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
