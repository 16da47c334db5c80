/*
 * Read-only data for one feed post with getters only, so values arrive through reflection-based
 * parsing such as Gson's; ItemCommModel holds a reply's author and text.
 */
package com.garnetix.wtcf.data.entity;

import java.util.List;

/**
 * 广场的一条动态：发布人、内容、时间、头像、点赞人、回复和图片
 */
public class CommentModel {
    private String name;
    private String info;
    private String dataTime;
    private String portraitUrl;
    /**
     * Names of the users who liked the post, kept as plain strings.
     */
    private List<String> praise;
    private List<ItemCommModel> comments;
    private List<ImageAddrModel> picUrlList;
    private String h5Url;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public List<String> getPraise() {
        return praise;
    }

    public List<ItemCommModel> getComments() {
        return comments;
    }

    public List<ImageAddrModel> getPicUrlList() {
        return picUrlList;
    }

    public String getH5Url() {
        return h5Url;
    }

    /**
     * 一条回复
     */
    public static class ItemCommModel {
        private String name;
        private String comment;

        public String getName() {
            return name;
        }

        public String getComment() {
            return comment;
        }
    }
}
