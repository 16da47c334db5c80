/*
 * Fills static fields with the installed versionCode and the update feed's version and download
 * URL, which other classes read after loadVersion returns. The whole method blocks on the network,
 * and its results appear only once it has finished.
 */
package com.garnetix.vbupdate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Xml;

import com.garnetix.server.Config;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：本机版本号和服务器版本号（Config.updateurl的&lt;version&gt;），
 * MainActivity.checkVersion比较两者
 */
public class MyApplica {
	public static String serverVersion;
	public static int localVersion;
	/** 新版安装包地址（&lt;url&gt;），UpdateService下载它 */
	public static String downloadUrl;

	/**
	 * 读本机versionCode，再从Config.updateurl读服务器版本；联网，不能在界面线程调用。
	 * 读取失败时serverVersion保持null（不提示更新）
	 */
	public static void loadVersion(Context context) {
		try {
			// If the package lookup fails, localVersion keeps its previous value, which is 0
			// before any successful call.
			localVersion = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		InputStream in = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					Config.updateurl).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			in = connection.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			String version = null;
			String url = null;
			// Every start tag in the document is checked, so a repeated <version> or <url> tag
			// means the last one wins; nextText reads the element's text.
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser
					.next()) {
				if (type == XmlPullParser.START_TAG) {
					if ("version".equals(parser.getName())) {
						version = parser.nextText().trim();
					} else if ("url".equals(parser.getName())) {
						url = parser.nextText().trim();
					}
				}
			}
			// Both fields are assigned together only after the whole document has parsed; a
			// network or parse error skips this and leaves earlier values in place, while a feed
			// lacking a tag sets that field to null.
			downloadUrl = url;
			serverVersion = version;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
