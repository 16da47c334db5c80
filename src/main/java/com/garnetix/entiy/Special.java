/*
 * Holder for one special topic entry: id, title, city name and an array of strings named list.
 */
package com.garnetix.entiy;

public class Special {
	public String special_id;// 专题编号
	public String special_title;// 专题标题
	public String city_name;// 城市名称
	public String list[];

	public Special(String special_id, String special_title, String city_name,
			String[] list) {
		super();
		this.special_id = special_id;
		this.special_title = special_title;
		this.city_name = city_name;
		this.list = list;
	}

	@Override
	public String toString() {
		// The list array is concatenated directly, so its identity string is printed, not its
		// elements.
		return "Special [special_id=" + special_id + ", special_title="
				+ special_title + ", city_name=" + city_name + ", list="
				+ list + "]";
	}

}
