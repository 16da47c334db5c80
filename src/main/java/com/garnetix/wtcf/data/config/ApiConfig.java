/*
 * Each getter reads its preference on every call, so a host saved at runtime applies to the next
 * request without a restart; an empty stored value falls back to the built-in address.
 */
package com.garnetix.wtcf.data.config;

import com.garnetix.wtcf.WTCFApplication;
import com.garnetix.wtcf.data.utils.AppUtils;

/**
 * 服务器地址：TestActivity 保存的 _HOST / _IMAGE_HOST 优先，否则用默认地址
 */
public class ApiConfig {

    public static final int PAGE_SIZE = 10;

    private static final String SERVICE_URL = "http://203.0.113.10:19190/interface/interfacecode.do?returntype=2";
    private static final String IMAGE_HOST = "http://203.0.113.10:18180";
    private static final String IMAGE_PATH = "/ImagesUpload/upload";

    /**
     * 接口地址
     */
    public static String getServiceUrl() {
        String host = read("_HOST");
        // _HOST is used as the complete service URL, unlike _IMAGE_HOST, which is cut down to its
        // origin.
        return host.length() > 0 ? host : SERVICE_URL;
    }

    /**
     * 图片服务器根地址，如 http://host:port
     */
    public static String getBaseUrl() {
        String host = read("_IMAGE_HOST");
        return host.length() > 0 ? origin(host) : IMAGE_HOST;
    }

    /**
     * 上传图片目录地址
     */
    public static String getImageBaseUrl() {
        return getBaseUrl() + IMAGE_PATH;
    }

    private static String read(String key) {
        return AppUtils.getPreference(key, WTCFApplication.getContext());
    }

    private static String origin(String url) {
        int slash = url.indexOf('/', url.indexOf("://") + 3);
        return slash < 0 ? url : url.substring(0, slash);
    }
}
