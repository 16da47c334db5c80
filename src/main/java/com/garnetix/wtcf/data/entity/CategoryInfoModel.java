/*
 * Holds one item of a travel-guide sub-category list: picture URL, album id, click count, title,
 * guide id and H5 link, all kept as plain strings.
 */
package com.garnetix.wtcf.data.entity;

/**
 * 行程攻略下的子分类子项实体类【旅游攻略下XX级列表项】
 */
public class CategoryInfoModel {
    private String picUrl;// 图片地址
    private String weiboId;// 微博专辑ID
    private String clickCount;// 点击量
    private String title;// 内容标题
    private String informationId;// 行程攻略ID
    private String h5Url;// H5链接

    public CategoryInfoModel() {
    }

    /**
     * Leaves h5Url null; set it through setH5Url when it is needed.
     */
    public CategoryInfoModel(String picUrl, String weiboId, String clickCount,
                             String title, String informationId) {
        this.picUrl = picUrl;
        this.weiboId = weiboId;
        this.clickCount = clickCount;
        this.title = title;
        this.informationId = informationId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
