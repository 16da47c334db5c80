/*
 * Detail of one information entry: counts of clicks, praise and reviews, uploader nickname and id,
 * title, content, a content type code and update time as strings, with separate arrays of picture
 * descriptions and URLs.
 */
package com.garnetix.entiy;

public class InformationDetailEntivity {
	public String click_count;// 点击数量
	public String upload_name;// 上传人用户昵称
	public String upload_person;// 上传人用户编号
	public String title;// 资讯标题
	public String content;// 内容
	public String praise_num;// 赞同数量
	public String review_num;// 评论数量
	public String content_type;// 资讯类型(0为栏目，1为专题，2为娱乐)
	public String update_date;// yyyy-mm-dd hh24:mi:ss
	public String pic_description[];// 图片描述
	public String pic_url[];// 图片路径

	/**
	 * pic_description comes before pic_url here, the reverse of the field order. Both are String
	 * arrays, so swapped arguments at a call site still compile.
	 */
	public InformationDetailEntivity(String click_count, String upload_name,
			String upload_person, String title, String content,
			String praise_num, String review_num, String content_type,
			String update_date, String[] pic_description, String[] pic_url) {
		super();
		this.click_count = click_count;
		this.upload_name = upload_name;
		this.upload_person = upload_person;
		this.title = title;
		this.content = content;
		this.praise_num = praise_num;
		this.review_num = review_num;
		this.content_type = content_type;
		this.update_date = update_date;
		this.pic_description = pic_description;
		this.pic_url = pic_url;
	}

	@Override
	public String toString() {
		// The text is labelled InformationDetail and prints pic_url and pic_description together
		// after information_pic_list, with no separator between them.
		return "InformationDetail [click_count=" + click_count
				+ ", upload_name=" + upload_name + ", upload_person="
				+ upload_person + ", title=" + title + ", content=" + content
				+ ", praise_num=" + praise_num + ", review_num=" + review_num
				+ ", content_type=" + content_type + ", update_date="
				+ update_date + ", information_pic_list=" + pic_url
				+ pic_description + "]";
	}
}
