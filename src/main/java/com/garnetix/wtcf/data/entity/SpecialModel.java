/*
 * Parcelable holder for a special's id, title and city name. FrontPageModel nests it and reads and
 * writes its public fields directly.
 */
package com.garnetix.wtcf.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialModel implements Parcelable {
    public String special_id;
    public String special_title;
    public String city_name;

    /**
     * The only constructor reads a Parcel, so instances come from CREATOR. The three strings are
     * read in the order writeToParcel writes them.
     */
    protected SpecialModel(Parcel in) {
        special_id = in.readString();
        special_title = in.readString();
        city_name = in.readString();
    }

    public static final Creator<SpecialModel> CREATOR = new Creator<SpecialModel>() {
        @Override
        public SpecialModel createFromParcel(Parcel in) {
            return new SpecialModel(in);
        }

        @Override
        public SpecialModel[] newArray(int size) {
            return new SpecialModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(special_id);
        dest.writeString(special_title);
        dest.writeString(city_name);
    }
}
