/*
 * Serializable holder for one special topic: summary and short summary, id and title, cover
 * picture, arrays of picture URLs and descriptions, its categories, and the picture list taken
 * from its information entries.
 */
package com.garnetix.entiy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class City_list implements Serializable {
	public String summary;
	public String summary_short;
	public String special_id;// 专题序号
	public String special_title;// 专题标题
	public String cover_pic;// 封面图片
	public String pic_url[];// 图片地址
	public String pic_description[];// 图片描述
	public List<Category> category_list;
	public ArrayList<String> cityDetail_pic_list;// 存放资讯里面的图片列表

	public City_list(String summary, String summary_short, String special_id,
			String special_title, String cover_pic, String[] pic_url,
			String[] pic_description, List<Category> category_list,
			ArrayList<String> cityDetail_pic_list) {
		super();
		this.summary = summary;
		this.summary_short = summary_short;
		this.special_id = special_id;
		this.special_title = special_title;
		this.cover_pic = cover_pic;
		this.pic_url = pic_url;
		this.pic_description = pic_description;
		this.category_list = category_list;
		this.cityDetail_pic_list = cityDetail_pic_list;
	}

	@Override
	public String toString() {
		// summary_short and cityDetail_pic_list are left out. Concatenating the two arrays gives
		// their identity strings rather than their elements.
		return "City_list [summary=" + summary + ", special_id=" + special_id
				+ ", special_title=" + special_title + ", cover_pic="
				+ cover_pic + ", pic_url=" + pic_url + ", pic_description="
				+ pic_description + ", category_list=" + category_list + "]";
	}
}
