/*
 * Turns an image file or an in-memory bitmap into Base64 text of a quality-100 JPEG; a non-null
 * filePath takes precedence over bmp.
 */
package com.garnetix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 上传用：图片转成JPEG的Base64文本
 */
public class SubmitImage {
	/**
	 * filePath不为null时读该文件，否则用bmp；都没有时返回空串
	 */
	public static String bitmapToString(String filePath, Bitmap bmp) {
		if (filePath != null) {
			bmp = BitmapFactory.decodeFile(filePath);
		}
		// Covers both a missing bitmap and a file BitmapFactory could not decode.
		if (bmp == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
		// Android's DEFAULT Base64 flag breaks the output into lines.
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}
}
