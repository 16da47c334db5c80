package com.garnetix.act;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garnetix.server.LanguageConversion;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.WTCFApplication;
import com.garnetix.wtcf.data.utils.AppUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import stubserver.StandInServer;

/**
 * Starts the stand-in server and points the older app at it as a user would: the server setting
 * that TestActivity saves, taken up the way the app does at start, and the language that
 * GuidanceWTCF saves, with the texts act.MainActivity builds from it.
 */
public final class StandInSetup {

	private StandInSetup() {
	}

	public static StandInServer start(String language) throws IOException {
		StandInServer server = StandInServer.start(0);
		Context context = RuntimeEnvironment.getApplication();
		pointAt(server.getPort());
		SPFutil.setConfigure("LANGUAGE", language, context);
		BaseApplication.TextValue = new LanguageConversion(context);
		return server;
	}

	/** Points the app's server setting at this loopback port. */
	public static void pointAt(int port) {
		Context context = RuntimeEnvironment.getApplication();
		String url = "http://127.0.0.1:" + port + "/interface/interfacecode.do?returntype=2";
		AppUtils.saveConfig("_HOST", url, context);
		AppUtils.saveConfig("_IMAGE_HOST", url, context);
		WTCFApplication.useConfiguredHosts();
	}

	/**
	 * Points the app at a loopback port that takes its connections but hands them on to the
	 * server only once the returned latch is counted down: a screen that waits for its answer on
	 * the main thread is still waiting when the test goes on.
	 */
	public static CountDownLatch holdAnswers(final StandInServer server) throws IOException {
		final ServerSocket held = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		final CountDownLatch release = new CountDownLatch(1);
		pointAt(held.getLocalPort());
		daemon(() -> {
			while (true) {
				Socket app = held.accept();
				release.await();
				Socket answer = new Socket(InetAddress.getLoopbackAddress(), server.getPort());
				pipe(app, answer);
				pipe(answer, app);
			}
		});
		return release;
	}

	/**
	 * Runs the main looper until no thread is in the app's code and nothing is left to run, so no
	 * late answer of this test lands in the next one.
	 */
	public static void settle() throws Exception {
		idleUntil(() -> {
			for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
				for (StackTraceElement frame : thread.getValue()) {
					String name = frame.getClassName();
					if (thread.getKey() != Thread.currentThread() && name.startsWith("com.garnetix.")
							&& !name.startsWith(StandInSetup.class.getName())) {
						return false;
					}
				}
			}
			return shadowOf(Looper.getMainLooper()).isIdle();
		});
	}

	/**
	 * The user leaves the screen while its answer is held; then the answer comes, and the main
	 * looper runs once the screen's worker has it (fetched holds) and has handed it on.
	 */
	public static void leaveBeforeTheAnswer(ActivityController<?> screen, CountDownLatch answers,
			Callable<Boolean> fetched) throws Exception {
		screen.get().finish();
		screen.pause().stop().destroy();
		answers.countDown();
		idleUntil(fetched);
		Thread.sleep(100);
		ShadowLooper.idleMainLooper();
	}

	private static void pipe(final Socket from, final Socket to) {
		daemon(() -> {
			byte[] buffer = new byte[8192];
			for (int n; (n = from.getInputStream().read(buffer)) > 0;) {
				to.getOutputStream().write(buffer, 0, n);
			}
			to.shutdownOutput();
			return null;
		});
	}

	private static void daemon(final Callable<?> work) {
		Thread thread = new Thread(() -> {
			try {
				work.call();
			} catch (Exception e) {
				// the app or the server closed the connection
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	/** Runs the main looper until done holds, while the app's threads and tasks finish. */
	public static void idleUntil(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (done.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for the screen");
			}
			Thread.sleep(20);
		}
	}
}
