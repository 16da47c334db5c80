/*
 * Holder for one entry in an information list: picture address and description, click count, title
 * and information id, all kept as strings.
 */
package com.garnetix.entiy;

public class City_Information {
	public String information_pic;// 资讯图片地址
	public String information_desc;// 资讯图片描述
	public String click_count;// 点击数
	public String title;// 标题
	public String information_id;// 资讯编号

	public City_Information(String information_pic, String information_desc,
			String click_count, String title, String information_id) {
		super();
		this.information_pic = information_pic;
		this.information_desc = information_desc;
		this.click_count = click_count;
		this.title = title;
		this.information_id = information_id;
	}

	@Override
	public String toString() {
		// information_desc is printed under the label information_pic_desc.
		return "City_Information [information_pic=" + information_pic
				+ ", information_pic_desc=" + information_desc
				+ ", click_count=" + click_count + ", title=" + title
				+ ", information_id=" + information_id + "]";
	}

}
