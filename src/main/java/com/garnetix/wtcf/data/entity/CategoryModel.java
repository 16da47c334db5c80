/*
 * Read-only data holder with getters only, so its fields can be filled only by reflection-based
 * parsing such as Gson's; categoryId is kept as a String.
 */
package com.garnetix.wtcf.data.entity;

import java.util.List;

/**
 * 城市详情中的一个分类：type 为 0 时 categoryId 是数字
 */
public class CategoryModel {
    private String categoryId;
    private String categoryName;
    private int type;
    private List<CategoryInfoModel> informationList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getType() {
        return type;
    }

    public List<CategoryInfoModel> getInformationList() {
        return informationList;
    }
}
