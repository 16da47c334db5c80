/*
 * Parcelable front-page payload made of one SpecialModel and a picture list. The city-name, title
 * and id accessors read and write through to the nested special. getPicUrlArray fills a
 * caller-supplied array with resolved picture URLs.
 */
package com.garnetix.wtcf.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FrontPageModel implements Parcelable {
    /**
     * The city-name, title and id getters return null while this is null, and the matching setters
     * do nothing.
     */
    private SpecialModel sepcial;
    private List<ImageAddrModel> pic_list;

    /**
     * Reads the special first, then the picture list. This order must match writeToParcel, or the
     * fields come back shifted.
     */
    protected FrontPageModel(Parcel in) {
        sepcial = in.readParcelable(SpecialModel.class.getClassLoader());
        pic_list = in.createTypedArrayList(ImageAddrModel.CREATOR);
    }

    public List<ImageAddrModel> getPicList() {
        return pic_list;
    }

    public void setPicList(List<ImageAddrModel> pic_list) {
        this.pic_list = pic_list;
    }

    public String getCityName() {
        return sepcial == null ? null : sepcial.city_name;
    }

    public void setCityName(String cityName) {
        if (sepcial != null)
            sepcial.city_name = cityName;
    }

    public String getSpecialTitle() {
        return sepcial == null ? null : sepcial.special_title;
    }

    public void setSpecialTitle(String specialTitle) {
        if (sepcial != null)
            sepcial.special_title = specialTitle;
    }

    public String getSpecialId() {
        return sepcial == null ? null : sepcial.special_id;
    }

    public void setSpecialId(String specialId) {
        if (sepcial != null)
            sepcial.special_id = specialId;
    }

    /**
     * The caller must pass an array at least as long as pic_list, otherwise the loop throws
     * ArrayIndexOutOfBoundsException. With a null or empty list, the argument is discarded and
     * null is returned.
     */
    public String[] getPicUrlArray(String[] picArray) {
        if (pic_list != null && pic_list.size() > 0) {
            for (int i = 0; i < pic_list.size(); i++) {
                picArray[i] = pic_list.get(i).getPicUrl();
            }
        } else {
            picArray = null;
        }
        return picArray;
    }

    public static final Creator<FrontPageModel> CREATOR = new Creator<FrontPageModel>() {
        @Override
        public FrontPageModel createFromParcel(Parcel in) {
            return new FrontPageModel(in);
        }

        @Override
        public FrontPageModel[] newArray(int size) {
            return new FrontPageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sepcial, flags);
        dest.writeTypedList(pic_list);
    }
}
