/*
 * Sets up process-wide state at startup. It publishes itself as a static instance, copies server
 * hosts from ApiConfig into the Config fields, initializes ApiManager, configures the global
 * ImageLoader with disk and memory caches, and sets analytics options. It also keeps a list of
 * open BaseActivity objects: activities register and unregister themselves, and finishAll walks
 * the list to close them.
 */
package com.garnetix.wtcf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.garnetix.server.Config;
import com.garnetix.wtcf.core.manager.ApiManager;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.utils.CacheFileNameGenerator;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WTCFApplication extends Application {

    /**
     * Assigned first in onCreate and null until then, so getContext and any static use of instance
     * only work after the application object is created.
     */
    public static WTCFApplication instance;

    /**
     * Copy-on-write list: finishAll iterates over a snapshot, so adds or removes during the loop
     * do not throw ConcurrentModificationException.
     */
    private List<BaseActivity> activities = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Copies the ApiConfig hosts into Config before the rest of setup, so code that reads
        // those fields later sees the configured addresses.
        useConfiguredHosts();
        ApiManager.getInstance().init(
                getApplicationContext());
        // 初始化图片缓存
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888. This halves decoded
        // bitmap memory but drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 1;
        // The worker pool is one thread larger than the core count, for example 5 threads on a
        // 4-core device. LIFO loads the most recently requested image first. The disk limit
        // 134217728 is 128 × 1024 × 1024 bytes, which is 128 MiB.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
            .threadPriority(4)
            .threadPoolSize(Runtime.getRuntime().availableProcessors() + 1)
            .tasksProcessingOrder(QueueProcessingType.LIFO)
            .diskCache(createDiskCache(this, null, new CacheFileNameGenerator(), 134217728L))
            .memoryCache(createMemoryCache(DEFAULT_MEM_CACHE_PERCENT)).memoryCache(new WeakMemoryCache())
            .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(false)
                .decodingOptions(options)
                .build()).build();
        // Universal Image Loader throws if displayImage is used before init, so this call has to
        // come before any image loading.
        ImageLoader.getInstance().init(config);
        L.writeLogs(false);
        // 配置友盟
        initAnalytics();
    }

    /**
     * 配置数据统计
     */
    private void initAnalytics() {
        // Disables automatic per-activity duration tracking in the analytics SDK.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    private static final int DEFAULT_MEM_CACHE_PERCENT = 25;

    private static MemoryCache createMemoryCache(int percent) {
        // The budget is a share of the VM heap limit. For example, 25 percent of 256 MiB gives
        // 67108864 bytes. The int cast keeps the value only while the budget stays under 2 GiB.
        final long maxMemory = Runtime.getRuntime().maxMemory();
        final int mem = (int) (maxMemory * (percent / 100f));
        return new LruMemoryCache(mem);
    }

    /**
     * Builds a size-limited LRU disk cache in cacheDirPath, or in the StorageUtils default
     * directory when the path is null or empty. The default directory always serves as the reserve
     * directory. If the LRU cache throws IOException, an unlimited cache over the same directories
     * is returned instead, so the result is not null.
     */
    private static DiskCache createDiskCache(Context context, String cacheDirPath, FileNameGenerator nameGenerator, long maxSize) {
        DiskCache resultCache = null;
        File cacheDir = StorageUtils.getIndividualCacheDirectory(context);
        final File individualCacheDir;
        // A null or empty path falls back to the default cache directory from StorageUtils.
        if ((cacheDirPath != null) && (!TextUtils.isEmpty(cacheDirPath))) {
            individualCacheDir = new File(cacheDirPath);
        } else {
            individualCacheDir = cacheDir;
        }

        try {
            // In Universal Image Loader, a max file count of 0 puts no limit on the number of
            // files, so only maxSize bounds this cache.
            resultCache = new LruDiskCache(individualCacheDir, cacheDir, nameGenerator, maxSize, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 有限缓存创建失败时改用不限大小的缓存
        if (resultCache == null) {
            resultCache = new UnlimitedDiskCache(individualCacheDir, cacheDir, nameGenerator);
        }
        return resultCache;
    }

    /**
     * 旧版的接口、图片、文章和更新地址跟随 TestActivity 保存的 _HOST / _IMAGE_HOST 设置
     */
    public static void useConfiguredHosts() {
        // Reads ApiConfig on every call, so calling this again after the hosts change refreshes
        // these static fields. milamDetail ends with the id parameter name, and callers append an
        // information id to it.
        Config.city_url = ApiConfig.getServiceUrl();
        Config.image_url = ApiConfig.getImageBaseUrl();
        Config.milamDetail = ApiConfig.getBaseUrl() + "/information/showInformationContent.do?information_id=";
        Config.updateurl = ApiConfig.getBaseUrl() + "/apk/apkupload.xml";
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
        // No duplicate check: adding the same activity twice stores it twice.
        activities.add(activity);
    }

    /**
     * 删除Activity从集合
     *
     * @param activity 要删除的Activity对象
     */
    public void removeActivity(BaseActivity activity) {
        // Removes only the first matching entry and ignores an activity that is not in the list.
        activities.remove(activity);
    }

    /**
     * 关闭集合中的Activity
     */
    public void finishAll() {
        // Skips null entries and activities already finishing. The list is not cleared here, so
        // each entry stays until removeActivity is called for it.
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing())
                activity.finish();
        }
    }
}
