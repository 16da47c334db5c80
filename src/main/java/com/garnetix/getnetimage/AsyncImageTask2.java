/*
 * Loads network images on background threads, rounds their corners and caches the results per
 * instance by URL. loadImage returns a cached Drawable at once. Otherwise it starts a thread that
 * runs loadImageByUrl, stores the result in the map and posts it through a Handler to the callback
 * together with the caller's id.
 */
package com.garnetix.getnetimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garnetix.server.ImageCacher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 从网络异步加载图片，并对图片进行圆角处理
 * @see ImageCacher 圆角处理函数
 */
public class AsyncImageTask2 {
	public interface ImageCallback2 {
		public void imageLoaded(Drawable imageDrawable, int tag);
	}

	/**
	 * Per-instance cache keyed by URL, shared by the loading threads. Entries are never removed.
	 */
	private Map<String, Drawable> imageMap = Collections.synchronizedMap(new HashMap<String, Drawable>());

	/**
	 * 首先检查缓存里有没有这个URL的图片，有就直接返回该drawable；
	 * 没有则在新线程中加载图片并缓存起来，然后返回null，图片加载完成后通过回调通知。
	 * @param id 回调时传回的标识，一般为listview的位置
	 * @param imageUrl 地址
	 * @param callback 图片加载回调
	 * @param num 圆角参数
	 * @return 已缓存的Drawable，没有则为null
	 */
	public Drawable loadImage(final int id, final String imageUrl,
			final ImageCallback2 callback, final int num) {
		// 首先检查键值对有没有这个imageurl,有就直接返回
		if (imageMap.containsKey(imageUrl)) {
			// A failed load caches null, so a null entry counts as a miss and the image is fetched
			// again.
			Drawable cached = imageMap.get(imageUrl);
			Log.i("图片", cached+"");
			if (cached != null) {
				return cached;
			}
		}

		// 当没有这个key-value对时候，就新开一个后台线程来获取图片
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				callback.imageLoaded((Drawable) message.obj,id);
			}
		};
		// Each miss starts its own thread, so two calls for a URL that is still loading both fetch
		// it.
		new Thread() {
			public void run() {
				Drawable drawable = loadImageByUrl(imageUrl,num);
				imageMap.put(imageUrl, drawable);
				// 封装消息
				Message message = handler.obtainMessage(0, drawable);
				// 发送封装包
				handler.sendMessage(message);
			};
		}.start();
		
		return null;
	}

	/**
	 * 根据url加载图片，并对这张图片圆角化
	 * @param imageUrl 网络图片url
	 */
	public static Drawable loadImageByUrl(String imageUrl, int num) {
		InputStream inputStream = null;
		try {
			
			URL url = new URL(imageUrl);
			// Any failure, from a bad URL to an undecodable stream, is caught and yields null, and
			// the stream is closed either way.
			inputStream = (InputStream) url.getContent();
			Bitmap tempBitmap = BitmapFactory.decodeStream(inputStream);
			Bitmap roundetCornerBitmap = ImageCacher.GetRoundedCornerBitmap(tempBitmap, num);
			return new BitmapDrawable(roundetCornerBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}
}
