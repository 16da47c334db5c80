/*
 * Holds one information page: uploader details, counters, title, content, date, an H5 link and its
 * picture list. getPicUrlArray turns the picture list into resolved URL strings.
 */
package com.garnetix.wtcf.data.entity;

import java.util.List;

public class InfoPageModel {
    /**
     * Counts stay strings as received, so parse them before any arithmetic.
     */
    private String click_count;// 点击量
    private String upload_name;// 上传人昵称
    private String upload_person;// 上传人图像【头像】
    private String title;// 当前部分内容的标题
    private String praise_num;// 点赞数
    private String review_num;// 点评数
    private String content_type;// 这里是 0：不参加任何模板的【格式】，这里是攻略，所以没有启用
    private String update_date;// 更新日期
    private String content;// 内容
    private String information_id;
    private String h5Url;//H5链接
    private List<ImageAddrModel> information_pic_list;

    public InfoPageModel() {
        super();
    }

    /**
     * Sets every field except h5Url, which stays null until setH5Url is called.
     */
    public InfoPageModel(String click_count, String upload_name,
                         String upload_person, String title, String praise_num,
                         String review_num, String content_type, String update_date,
                         String content, String information_id,
                         List<ImageAddrModel> information_pic_list) {
        super();
        this.click_count = click_count;
        this.upload_name = upload_name;
        this.upload_person = upload_person;
        this.title = title;
        this.praise_num = praise_num;
        this.review_num = review_num;
        this.content_type = content_type;
        this.update_date = update_date;
        this.content = content;
        this.information_id = information_id;
        this.information_pic_list = information_pic_list;
    }

    /**
     * Returns null rather than an empty array when information_pic_list is null or empty.
     * Otherwise each entry is resolved through ImageAddrModel.getPicUrl, so a list of 3 pictures
     * yields 3 URLs in list order.
     */
    public String[] getPicUrlArray() {
        String[] picArray = null;
        if (information_pic_list != null && information_pic_list.size() > 0) {
            picArray = new String[information_pic_list.size()];
            for (int i = 0; i < information_pic_list.size(); i++) {
                picArray[i] = information_pic_list.get(i).getPicUrl();
            }
        }
        return picArray;
    }

    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public String getUpload_name() {
        return upload_name;
    }

    public void setUpload_name(String upload_name) {
        this.upload_name = upload_name;
    }

    public String getUpload_person() {
        return upload_person;
    }

    public void setUpload_person(String upload_person) {
        this.upload_person = upload_person;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getReview_num() {
        return review_num;
    }

    public void setReview_num(String review_num) {
        this.review_num = review_num;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInformation_id() {
        return information_id;
    }

    public void setInformation_id(String information_id) {
        this.information_id = information_id;
    }

    public List<ImageAddrModel> getInformation_pic_list() {
        return information_pic_list;
    }

    public void setInformation_pic_list(
            List<ImageAddrModel> information_pic_list) {
        this.information_pic_list = information_pic_list;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

}
