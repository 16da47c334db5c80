/*
 * Thin wrappers that register or unregister a subscriber on EventBus's default instance, the same
 * bus EmojiImageGetter posts to.
 */
package com.garnetix.wtcf.common.helper;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册与注销
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
