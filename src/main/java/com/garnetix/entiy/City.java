/*
 * Serializable item with a city id, information id, title, content, one picture URL and a list of
 * picture strings, exposed both as public fields and through getters and setters.
 */
package com.garnetix.entiy;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
	private static final long serialVersionUID = 1L;
	public String city_id;
	public String information_id;
	public String title;
	public String content;
	/**
	 * list_pic is the only private field, so it is reached only through getList_pic, setList_pic
	 * or the full constructor.
	 */
	private List<String> list_pic;
	public String picurl;

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getInformation_id() {
		return information_id;
	}

	public void setInformation_id(String information_id) {
		this.information_id = information_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<String> getList_pic() {
		return list_pic;
	}

	public void setList_pic(List<String> list_pic) {
		this.list_pic = list_pic;
	}

	/**
	 * The list is stored by reference, so later changes the caller makes to it show through here.
	 */
	public City(String city_id, String information_id, String title,
			String content, List<String> list_pic, String picurl) {
		super();
		this.city_id = city_id;
		this.information_id = information_id;
		this.title = title;
		this.content = content;
		this.list_pic = list_pic;
		this.picurl = picurl;
	}

	/**
	 * Leaves every field null, for callers that fill the item through the setters.
	 */
	public City() {
	}

	@Override
	public String toString() {
		return "City [city_id=" + city_id + ", information_id="
				+ information_id + ", title=" + title + ", content=" + content
				+ ", list_pic=" + list_pic + ", picurl=" + picurl + "]";
	}

}
