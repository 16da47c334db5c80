/*
 * Serializable holder passed through an Intent extra: either one image's thumbnail and full path,
 * or a map of selected images from the grid adapter, plus a selection flag.
 */
package com.garnetix.chosepic;

import java.io.Serializable;
import java.util.Map;

public class ImageItem implements Serializable {
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
	public Map<String, String> map;

	public ImageItem() {
	}

	public ImageItem(String thumbnailPath, String imagePath) {
		this.thumbnailPath = thumbnailPath;
		this.imagePath = imagePath;
	}

	public ImageItem(Map<String, String> map) {
		this.map = map;
	}

}
