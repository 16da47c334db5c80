/*
 * Common picture entity with a description, a URL and an optional special-detail title. Gson maps
 * both snake_case and camelCase JSON keys onto the same fields. getPicUrl turns relative paths
 * into full URLs using the API base.
 */
package com.garnetix.wtcf.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 通用图片实体
 */
public class ImageAddrModel implements Parcelable {
    /**
     * The alternate name lets Gson accept either picDescription or pic_description from the
     * server.
     */
    @SerializedName(value = "pic_description", alternate = "picDescription")
    private String pic_description;
    @SerializedName(value = "pic_url", alternate = "picUrl")
    private String pic_url;
    //专题中详细图片专题的标题
    @SerializedName(value = "special_detail_title", alternate = "specialDetailTitle")
    private String special_detail_title;

    public ImageAddrModel() {
    }

    public ImageAddrModel(String pic_description, String pic_url) {
        this.pic_description = pic_description;
        this.pic_url = pic_url;
    }

    public ImageAddrModel(String pic_description, String pic_url, String special_detail_title) {
        this.pic_description = pic_description;
        this.pic_url = pic_url;
        this.special_detail_title = special_detail_title;
    }

    /**
     * Reads the description and then the raw URL, in the same order writeToParcel writes them.
     * special_detail_title is not part of the parcel.
     */
    protected ImageAddrModel(Parcel in) {
        pic_description = in.readString();
        pic_url = in.readString();
    }

    /**
     * Despite the header naming, this returns pic_description.
     */
    public String getPicHeader() {
        return pic_description;
    }

    public void setPicHeader(String pic_description) {
        this.pic_description = pic_description;
    }

    /**
     * Absolute URLs pass through unchanged. Anything else is appended to ApiConfig.getBaseUrl(),
     * so a path /a.jpg becomes the base URL followed by /a.jpg.
     */
    public String getPicUrl() {
        return AppUtils.isAbsoluteUrl(pic_url) ? pic_url : ApiConfig.getBaseUrl() + pic_url;
    }

    public void setPicUrl(String pic_url) {
        this.pic_url = pic_url;
    }

    public static final Creator<ImageAddrModel> CREATOR = new Creator<ImageAddrModel>() {
        @Override
        public ImageAddrModel createFromParcel(Parcel in) {
            return new ImageAddrModel(in);
        }

        @Override
        public ImageAddrModel[] newArray(int size) {
            return new ImageAddrModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic_description);
        dest.writeString(pic_url);
    }

    public String getSpecial_detail_title() {
        return special_detail_title;
    }

    public void setSpecial_detail_title(String special_detail_title) {
        this.special_detail_title = special_detail_title;
    }
}
