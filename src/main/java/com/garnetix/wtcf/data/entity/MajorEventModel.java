/*
 * Parcelable major-event entity holding the city id, event id, title, content and a picture list.
 * Several fields are public and can also be read directly. getPicUrlArray and getPicurl both
 * derive URLs from the picture list through ImageAddrModel.getPicUrl. The Parcel constructor and
 * writeToParcel must stay in step field by field.
 */
package com.garnetix.wtcf.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 重大活动实体
 */
public class MajorEventModel implements Parcelable {
    public String city_id;// 城市ID
    private String activity_id;// 重大活动ID
    public String picurl;// 图片地址
    public String information_id;// 未起作用
    public String activity_title;// 重大活动标题
    public String activity_content;// 重大活动内容对
    private List<ImageAddrModel> pic_list;//重大活动图片列表

    public MajorEventModel() {
    }

    /**
     * Argument order differs from field order: picurl comes last. activity_id is not set here.
     */
    public MajorEventModel(String city_id, String information_id,
                           String activity_title, String activity_content, List<ImageAddrModel> pic_list, String picurl) {
        this.city_id = city_id;
        this.information_id = information_id;
        this.activity_title = activity_title;
        this.activity_content = activity_content;
        this.pic_list = pic_list;
        this.picurl = picurl;
    }

    /**
     * Read order is city_id, activity_id, information_id, title, content, pic_list, picurl. It
     * must match writeToParcel exactly, because a Parcel carries no field names.
     */
    protected MajorEventModel(Parcel in) {
        city_id = in.readString();
        activity_id = in.readString();
        information_id = in.readString();
        activity_title = in.readString();
        activity_content = in.readString();
        pic_list = in.createTypedArrayList(ImageAddrModel.CREATOR);
        picurl = in.readString();
    }

    /**
     * Returns null when pic_list is null or empty. Otherwise it holds one resolved URL per
     * picture, in list order.
     */
    public String[] getPicUrlArray() {
        String[] picArray = null;
        if (pic_list != null && pic_list.size() > 0) {
            picArray = new String[pic_list.size()];
            for (int i = 0; i < pic_list.size(); i++) {
                picArray[i] = pic_list.get(i).getPicUrl();
            }
        }
        return picArray;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * Takes the resolved URL of the first picture in pic_list, and returns null when that list is
     * null or empty.
     */
    public String getPicurl() {
        return pic_list != null && pic_list.size() > 0 ? pic_list.get(0).getPicUrl() : null;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getInformation_id() {
        return information_id;
    }

    public void setInformation_id(String information_id) {
        this.information_id = information_id;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getActivity_content() {
        return activity_content;
    }

    public void setActivity_content(String activity_content) {
        this.activity_content = activity_content;
    }

    public List<ImageAddrModel> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<ImageAddrModel> pic_list) {
        this.pic_list = pic_list;
    }

    @Override
    public String toString() {
        return "City [city_id=" + city_id + ", information_id="
                + information_id + ", activity_title=" + activity_title
                + ", activity_content=" + activity_content
                + ", pic_list=" + pic_list + ", picurl=" + picurl
                + "]";
    }

    /**
     * Parcel factory that rebuilds events through the protected Parcel constructor.
     */
    public static final Creator<MajorEventModel> CREATOR = new Creator<MajorEventModel>() {
        @Override
        public MajorEventModel createFromParcel(Parcel in) {
            return new MajorEventModel(in);
        }

        @Override
        public MajorEventModel[] newArray(int size) {
            return new MajorEventModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads. The picture list uses
     * ImageAddrModel's own writeToParcel for each entry.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city_id);
        dest.writeString(activity_id);
        dest.writeString(information_id);
        dest.writeString(activity_title);
        dest.writeString(activity_content);
        dest.writeTypedList(pic_list);
        dest.writeString(picurl);
    }
}
