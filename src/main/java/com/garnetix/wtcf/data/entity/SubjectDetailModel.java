/*
 * Holds a subject detail: a header picture, the city name and id, a title and a list of
 * picture-plus-text entries. Only the header picture URL is resolved against the API base.
 */
package com.garnetix.wtcf.data.entity;

import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.utils.AppUtils;

import java.util.List;

public class SubjectDetailModel {
    private String detail_pic;
    private String city_name;
    private String city_id;
    private String special_detail_title;
    private List<SubjectContentModel> pic_list;

    public String getSpecial_detail_title() {
        return special_detail_title;
    }

    public void setSpecial_detail_title(String special_detail_title) {
        this.special_detail_title = special_detail_title;
    }

    public List<SubjectContentModel> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<SubjectContentModel> pic_list) {
        this.pic_list = pic_list;
    }

    /**
     * Absolute URLs pass through unchanged. A relative path is prefixed with
     * ApiConfig.getBaseUrl().
     */
    public String getDetail_pic() {
        return AppUtils.isAbsoluteUrl(detail_pic) ? detail_pic : ApiConfig.getBaseUrl() + detail_pic;
    }

    public void setDetail_pic(String detail_pic) {
        this.detail_pic = detail_pic;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * One picture with its text. pic_url is returned exactly as stored, with no base-URL
     * resolution.
     */
    public static class SubjectContentModel {
        private String pic_url;
        private String special_content;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getSpecial_content() {
            return special_content;
        }

        public void setSpecial_content(String special_content) {
            this.special_content = special_content;
        }
    }
}
