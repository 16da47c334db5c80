/*
 * A single shared instance provides a three-thread background pool and a main-thread Handler,
 * letting RequestBuilder do network work off the UI thread and post callbacks back.
 */
package com.garnetix.wtcf.core.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求的运行环境：应用上下文、后台线程池和主线程 Handler，由 WTCFApplication 初始化
 */
public class ApiManager {

    private static final ApiManager INSTANCE = new ApiManager();

    /**
     * Stored by init, which WTCFApplication calls.
     */
    private Context context;
    /**
     * At most three tasks run at once; further ones wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 在后台线程执行
     */
    public void runInBackground(Runnable task) {
        executor.execute(task);
    }

    /**
     * 在主线程执行
     */
    public void runOnUiThread(Runnable task) {
        // Posted to the main Looper's queue, so it runs later even when called from the main
        // thread.
        mainHandler.post(task);
    }
}
