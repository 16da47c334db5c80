package com.garnetix.wtcf.common.helper;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册与注销（重复注册、未注册时注销都不出错）
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
