/*
 * Pairs a list of member cities with a list of banner-style pictures, both stored by reference as
 * passed in.
 */
package com.garnetix.wtcf.data.entity;

import java.util.List;

public class CityMemberModel {
    private List<SimpleCityModel> cityList;
    private List<ImageAddrModel> picList;

    public CityMemberModel(List<SimpleCityModel> cityList, List<ImageAddrModel> picList) {
        this.cityList = cityList;
        this.picList = picList;
    }

    public List<SimpleCityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<SimpleCityModel> cityList) {
        this.cityList = cityList;
    }

    public List<ImageAddrModel> getPicList() {
        return picList;
    }

    public void setPicList(List<ImageAddrModel> picList) {
        this.picList = picList;
    }
}
