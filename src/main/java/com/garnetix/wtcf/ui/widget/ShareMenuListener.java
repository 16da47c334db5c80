/*
 * Three no-argument callbacks, one for each share menu button: cancel, QQ and Weibo.
 */
package com.garnetix.wtcf.ui.widget;

/**
 * 分享菜单的按钮回调
 */
public interface ShareMenuListener {
    void onCancel();

    void onShareQQ();

    void onShareWeibo();
}
