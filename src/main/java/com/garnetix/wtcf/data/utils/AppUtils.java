/*
 * All settings live as strings in one private SharedPreferences file, wtcf_config; the other
 * helpers keep no state.
 */
package com.garnetix.wtcf.data.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

/**
 * 偏好设置（语言、服务器地址）、HTML预处理、地址判断与屏幕宽度
 */
public class AppUtils {

    private static final String PREFERENCES = "wtcf_config";

    /**
     * 保存语言："0" 中文，"1" 英文
     */
    public static void saveLanguage(Context context, String language) {
        // Stored under the key "language".
        saveConfig("language", language, context);
    }

    public static void saveConfig(String key, String value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes before returning, so a read right after sees the new value.
        editor.commit();
    }

    /**
     * 读取保存的值，没有保存过时返回空字符串
     */
    public static String getPreference(String key, Context context) {
        // The empty-string default lets callers such as ApiConfig test length instead of null.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 服务器返回的正文：换行转为&lt;br/&gt;，null 转为空串
     */
    public static String formatHtml(String html) {
        if (html == null) {
            return "";
        }
        // "\r\n" is replaced first so it becomes one <br/>: "a\r\nb\nc" gives "a<br/>b<br/>c".
        return html.replace("\r\n", "<br/>").replace("\n", "<br/>");
    }

    public static boolean isAbsoluteUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width in pixels for the current orientation.
        return metrics.widthPixels;
    }
}
