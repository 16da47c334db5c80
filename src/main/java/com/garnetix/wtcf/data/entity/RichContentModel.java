package com.garnetix.wtcf.data.entity;

/**
 * 富文本页面（联合会介绍、章程、联系方式、机构详情）：data 为 HTML
 */
public class RichContentModel {
    public String data;
}
