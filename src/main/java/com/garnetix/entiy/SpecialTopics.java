/*
 * One special topic's title, brief and description, a list of string arrays as detail entries, and
 * arrays of picture URLs and detail titles.
 */
package com.garnetix.entiy;

import java.util.List;

public class SpecialTopics {
	public String special_title;
	public String special_brief;
	public String special_desc;
	public List<String[]> detail_list;
	public String[] pic_url;
	public String[] special_detail_title;

	public SpecialTopics(String special_title, String special_brief,
			String special_desc, List<String[]> detail_list, String[] pic_url,
			String[] special_detail_title) {
		super();
		this.special_title = special_title;
		this.special_brief = special_brief;
		this.special_desc = special_desc;
		this.detail_list = detail_list;
		this.pic_url = pic_url;
		this.special_detail_title = special_detail_title;
	}

	/**
	 * The short form sets only the title and detail list; brief, description and both arrays stay
	 * null.
	 */
	public SpecialTopics(String special_title, List<String[]> detail_list) {
		super();
		this.special_title = special_title;
		this.detail_list = detail_list;
	}
}
