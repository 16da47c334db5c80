/*
 * Helpers for activities: screen size, image downloads, saving the head picture as a JPEG on
 * external storage, and showing or hiding the soft keyboard. The screen-size methods need the
 * constructor that takes an Activity. The image loaders decode on a new thread and hand the bitmap
 * back to the UI thread. Both loaders share getbitmap and change the view only when decoding gave
 * a bitmap.
 */
package com.garnetix.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 屏幕尺寸、网络图片、头像缓存和软键盘的公共方法
 */
public class ALLutil {
	Activity activity;

	public ALLutil() {
	}

	public ALLutil(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Needs the instance built with an Activity; the no-argument constructor leaves activity null.
	 */
	public int getScreenWidth() {
		return getMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return getMetrics().heightPixels;
	}

	private DisplayMetrics getMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * 在后台线程下载图片，完成后在界面线程显示；失败时保留原图
	 */
	public void getImage(final String url, final ImageView imageView) {
		new Thread() {
			public void run() {
				final Bitmap bitmap = getbitmap(url);
				if (bitmap != null) {
					// post runs the update on the UI thread that owns the view.
					imageView.post(new Runnable() {
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * 先显示默认图，网络图片下载成功后替换
	 */
	public static void getImageURL(final String url, final ImageView imageView,
			int defaultRes, final Activity activity) {
		// Set synchronously first, so the view shows the default even when the URL is empty or the
		// download fails.
		imageView.setImageResource(defaultRes);
		if (url == null || url.length() == 0) {
			return;
		}
		new Thread() {
			public void run() {
				final Bitmap bitmap = getbitmap(url);
				if (bitmap != null) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * 头像缓存：<外部存储>/wtcf/headImage/<user_id>.jpg，个人中心先读这里
	 */
	public static void saveHeadImg(Bitmap bitmap, Activity activity) {
		if (bitmap == null) {
			return;
		}
		File dir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/wtcf/headImage/");
		// An existing directory is fine. The result is not checked, so a failure surfaces as an
		// IOException when the file is opened.
		dir.mkdirs();
		FileOutputStream out = null;
		try {
			// One file per user id, overwritten on each save, at full JPEG quality.
			out = new FileOutputStream(new File(dir, SPFutil.getData("user_id",
					activity) + ".jpg"));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 下载并解码网络图片，失败返回null；不能在界面线程调用
	 */
	public static Bitmap getbitmap(String url) {
		InputStream in = null;
		try {
			in = new URL(url).openStream();
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void ShowKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * 隐藏软键盘，没有焦点控件时返回false
	 */
	public static boolean HiddenKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus == null) {
			return false;
		}
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}
}
