/*
 * Serializable summary of one information entry in a city category: id, title, content and a
 * single picture string, all set by the constructor and printed by toString.
 */
package com.garnetix.entiy;

import java.io.Serializable;

public class CityCategoryMes implements Serializable {
	public String information_id;
	public String title;
	public String content;
	public String pic;

	public CityCategoryMes(String information_id, String title, String content,
			String pic) {
		super();
		this.information_id = information_id;
		this.title = title;
		this.content = content;
		this.pic = pic;
	}

	@Override
	public String toString() {
		return "CityCategoryMes [information_id=" + information_id + ", title="
				+ title + ", content=" + content + ", pic=" + pic + "]";
	}

}
