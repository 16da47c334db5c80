/*
 * Holds a city's detail response: short and full summaries, a result code, the city's pictures and
 * its category list. getPicUrlArray flattens the pictures into resolved URL strings for display.
 */
package com.garnetix.wtcf.data.entity;

import java.util.List;

public class CityDetailModel {
    private String summaryShort;
    private String summary;
    private String result_code;
    private List<ImageAddrModel> cityPicList;
    private List<CategoryModel> categoryList;

    /**
     * Returns null, not an empty array, when the picture list is null or empty. Otherwise the
     * array keeps list order, and each entry goes through ImageAddrModel.getPicUrl, so relative
     * paths come back prefixed with the API base URL.
     */
    public String[] getPicUrlArray() {
        String[] picArray = null;
        if (cityPicList != null && cityPicList.size() > 0) {
            picArray = new String[cityPicList.size()];
            for (int i = 0; i < cityPicList.size(); i++) {
                picArray[i] = cityPicList.get(i).getPicUrl();
            }
        }
        return picArray;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummaryShort() {
        return summaryShort;
    }

    public void setSummaryShort(String summaryShort) {
        this.summaryShort = summaryShort;
    }

    public List<ImageAddrModel> getCityPicList() {
        return cityPicList;
    }

    public void setCityPicList(List<ImageAddrModel> cityPicList) {
        this.cityPicList = cityPicList;
    }

    public List<CategoryModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
    }
}
