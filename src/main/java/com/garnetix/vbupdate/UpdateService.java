/*
 * Runs the download on a plain thread started from onStartCommand, writes it into the app's cache
 * directory and reports through one notification that each notifyProgress call replaces. On
 * success it shows a tappable notification and also opens the installer directly; on success or
 * failure the service then stops itself.
 */
package com.garnetix.vbupdate;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.garnetix.wtcf.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载新版安装包（MyApplica.downloadUrl），通知栏显示进度，下载完成后打开安装界面。
 * Intent的"app_name"是通知标题。
 */
public class UpdateService extends Service {
	/**
	 * Every update reuses this ID, so each one overwrites the previous notification instead of
	 * adding another.
	 */
	private static final int NOTIFICATION_ID = 0;
	private NotificationManager manager;
	private String appName;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		appName = intent.getStringExtra("app_name");
		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		final String url = MyApplica.downloadUrl;
		// External cache is preferred, with the internal cache as fallback when it is unavailable;
		// the file name comes from the app_name extra.
		final File apk = new File(getExternalCacheDir() != null ? getExternalCacheDir()
				: getCacheDir(), appName + ".apk");
		// Shows an empty progress bar at once, before the thread starts any network work.
		notifyProgress(0, "0%", null);
		new Thread() {
			public void run() {
				// downloadUrl is read once when the command starts; a null URL goes straight to
				// the failure notice.
				if (url != null && download(url, apk)) {
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(apk),
							"application/vnd.android.package-archive");
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					notifyProgress(-1, "下载完成，点击安装", PendingIntent.getActivity(
							UpdateService.this, 0, install, PendingIntent.FLAG_IMMUTABLE));
					startActivity(install);
				} else {
					notifyProgress(-1, "下载失败", null);
				}
				stopSelf();
			}
		}.start();
		// Not sticky: if the process is killed, the download is not restarted.
		return START_NOT_STICKY;
	}

	private boolean download(String url, File apk) {
		InputStream in = null;
		OutputStream out = null;
		try {
			URLConnection connection = new URL(url).openConnection();
			// getContentLength is -1 when the server sends no length; then no percentage updates
			// appear.
			int total = connection.getContentLength();
			in = connection.getInputStream();
			out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			int done = 0;
			int shown = 0;
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				done += n;
				// Multiplying as long avoids int overflow for files above about 21 MB. Updates
				// come only in steps of at least 5 points: with total 1,000,000, the first fires
				// once done reaches 50,000 (5%), the next at 100,000.
				if (total > 0 && done * 100L / total >= shown + 5) {
					shown = (int) (done * 100L / total);
					notifyProgress(shown, shown + "%", null);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * progress小于0时不显示进度条
	 */
	private void notifyProgress(int progress, String text, PendingIntent intent) {
		Notification.Builder builder = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher).setContentTitle(appName)
				.setContentText(text).setAutoCancel(progress < 0);
		if (progress >= 0) {
			builder.setProgress(100, progress, false);
		}
		if (intent != null) {
			builder.setContentIntent(intent);
		}
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
