/*
 * Holds an id and a content string, both starting empty, with setters that return this so calls
 * chain.
 */
package com.garnetix.util;

public class SearchCityData {
	private String id = "";
	private String content = "";

	public String getId() {
		return id;
	}

	public SearchCityData setId(String id) {
		this.id = id;
		return this;
	}

	public String getContent() {
		return content;
	}

	public SearchCityData setContent(String content) {
		this.content = content;
		return this;
	}
}
