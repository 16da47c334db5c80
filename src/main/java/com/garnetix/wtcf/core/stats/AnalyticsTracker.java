/*
 * Forwards each event to MobclickAgent.onEvent with the application context, so callers need no
 * Context of their own.
 */
package com.garnetix.wtcf.core.stats;

import com.garnetix.wtcf.WTCFApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 友盟事件统计：事件 ID 为页面名，标签为点击的入口
 */
public class AnalyticsTracker {

    public static void trackEvent(String page, String label) {
        MobclickAgent.onEvent(WTCFApplication.getContext(), page, label);
    }
}
