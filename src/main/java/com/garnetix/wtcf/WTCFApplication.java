package com.garnetix.wtcf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.a.a.a.b.a.c_2;
import com.a.a.b.a.e;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.a.a.b.j;
import com.garnetix.wtcf.core.manager.ApiManager;
import com.garnetix.wtcf.data.utils.CacheFileNameGenerator;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the single application instance, the image loader setup and the list of open BaseActivity
 * screens.
 */
public class WTCFApplication extends Application {

    /**
     * Assigned at the start of onCreate, so it is null before the application has been created.
     */
    public static WTCFApplication instance;

    /**
     * Copy-on-write, so finishAll iterates a snapshot: adding or removing during the loop never
     * throws ConcurrentModificationException, and the loop does not see the change.
     */
    private List<BaseActivity> activities = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getContext() returns non-null for everything that runs later in
        // onCreate.
        instance = this;
        ApiManager.getInstance().init(
                getApplicationContext());
        // 初始化图片缓存
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888 and keeps no alpha, so a
        // 1000x1000 image needs about 2 MB rather than 4 MB.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // A sample size of 1 decodes at full resolution, with no downscaling.
        options.inSampleSize = 1;
        h config = new j(this)
            .b(4)
            .a(Runtime.getRuntime().availableProcessors() + 1)
            .a(com.a.a.b.a.h.LIFO)
            .a(createDiskCache(this, null, new CacheFileNameGenerator(), 134217728L))
            .a(createMemoryCache(DEFAULT_MEM_CACHE_PERCENT)).a(new c_2())
            .a(new f_2()
                .b(true)
                .a(e.EXACTLY)
                .c(false)
                .a(options)
                .a()).a();
        g_2.a().a(config);
        com.a.a.c.e.b(false);
        // 配置友盟
        initAnalytics();
    }

    /**
     * 配置数据统计
     */
    private void initAnalytics() {
        // Automatic per-activity duration tracking is turned off, and the SDK is set to catch
        // uncaught exceptions.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    private static final int DEFAULT_MEM_CACHE_PERCENT = 25;

    private static com.a.a.a.b.b_2 createMemoryCache(int percent) {
        final long maxMemory = Runtime.getRuntime().maxMemory();
        // Dividing by 100f keeps this in float math; integer math would give 25 / 100 = 0. With a
        // 256 MiB heap, 25 percent is 64 MiB.
        final int mem = (int) (maxMemory * (percent / 100f));
        return new com.a.a.a.b.a.b_2(mem);
    }

    private static com.a.a.a.a.a_2 createDiskCache(Context context, String cacheDirPath, com.a.a.a.a.b.a_2 nameGenerator, long maxSize) {
        com.a.a.a.a.a_2 resultCache = null;
        File cacheDir = com.a.a.c.h.b(context);
        final File individualCacheDir;
        // A null or empty path falls back to the default cache directory from com.a.a.c.h.b.
        if ((cacheDirPath != null) && (!TextUtils.isEmpty(cacheDirPath))) {
            individualCacheDir = new File(cacheDirPath);
        } else {
            individualCacheDir = cacheDir;
        }

        try {
            // If this constructor throws IOException, resultCache stays null and the fallback
            // below is used.
            resultCache = new com.a.a.a.a.a.a.h(individualCacheDir, cacheDir, nameGenerator, maxSize, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 有限缓存创建失败时改用不限大小的缓存
        if (resultCache == null) {
            resultCache = new com.a.a.a.a.a.b_2(individualCacheDir, cacheDir, nameGenerator);
        }
        return resultCache;
    }

    /**
     * 获取上下文对象
     *
     * @return 返回Context对象
     */
    public static Context getContext() {
        return instance;
    }

    /**
     * 添加Acitivity到集合
     *
     * @param activity 打开的Activity对象
     */
    public void addActivity(BaseActivity activity) {
        // Duplicates are not checked, and remove() drops only the first matching entry.
        activities.add(activity);
    }

    /**
     * 删除Activity从集合
     *
     * @param activity 要删除的Activity对象
     */
    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭集合中的Activity
     */
    public void finishAll() {
        // Skips null entries and screens that are already finishing.
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing())
                activity.finish();
        }
    }
}
