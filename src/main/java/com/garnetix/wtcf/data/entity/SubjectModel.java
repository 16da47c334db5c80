/*
 * Holds one special topic: a title, a brief, a description, a carousel of images and a list of
 * recommended items. getPicUrlArray and getPicTitleArray walk the carousel list in order and build
 * parallel arrays, so index i in each describes the same carousel entry. RecommItemModel is an
 * inner class for the detail-list entries. Its picture getter turns relative paths into full URLs,
 * while its setter keeps the raw value.
 */
package com.garnetix.wtcf.data.entity;

import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.utils.AppUtils;

import java.util.List;

public class SubjectModel {
	
	private String special_title;
	private String special_brief;
	private String special_desc;
	private List<ImageAddrModel> carousel_List;
	private List<RecommItemModel> detail_list;

	public SubjectModel(String special_title, String special_brief,
			String special_desc, List<ImageAddrModel> carousel_List,
			List<RecommItemModel> detail_list) {
		this.special_title = special_title;
		this.special_brief = special_brief;
		this.special_desc = special_desc;
		this.carousel_List = carousel_List;
		this.detail_list = detail_list;
	}
	
	/**
	 * Returns null rather than an empty array when the carousel list is null or empty, so callers
	 * must check for null. With three carousel entries the result has length 3, one URL per entry
	 * in list order.
	 */
	public String[] getPicUrlArray() {
		if (carousel_List == null || carousel_List.size() <= 0)
			return null;

		String[] picUrlArray = new String[carousel_List.size()];
		for (int i = 0; i < carousel_List.size(); i++) {
			picUrlArray[i] = carousel_List.get(i).getPicUrl();
		}
		return picUrlArray;
	}

	/**
	 * Follows the same null-on-empty rule and the same order as getPicUrlArray, so titles line up
	 * with URLs; each title comes from the entry's getSpecial_detail_title.
	 */
	public String[] getPicTitleArray() {
		if (carousel_List == null || carousel_List.size() <= 0)
			return null;

		String[] picTitleArray = new String[carousel_List.size()];
		for (int i = 0; i < carousel_List.size(); i++) {
			picTitleArray[i] = carousel_List.get(i).getSpecial_detail_title();
		}
		return picTitleArray;
	}


	public String getSpecial_title() {
		return special_title;
	}

	public void setSpecial_title(String special_title) {
		this.special_title = special_title;
	}

	public String getSpecial_brief() {
		return special_brief;
	}

	public void setSpecial_brief(String special_brief) {
		this.special_brief = special_brief;
	}

	public String getSpecial_desc() {
		return special_desc;
	}

	public void setSpecial_desc(String special_desc) {
		this.special_desc = special_desc;
	}

	public List<ImageAddrModel> getCarousel_List() {
		return carousel_List;
	}

	public void setCarousel_List(List<ImageAddrModel> carousel_List) {
		this.carousel_List = carousel_List;
	}

	public List<RecommItemModel> getDetail_list() {
		return detail_list;
	}

	public void setDetail_list(List<RecommItemModel> detail_list) {
		this.detail_list = detail_list;
	}

	/**
	 * This is a non-static inner class, so each instance needs an enclosing SubjectModel to be
	 * created.
	 */
	public class RecommItemModel {
		private String detail_pic;
		private String special_detail_title;
		private String special_detail_id;

		public RecommItemModel(String detail_pic,
				String special_detail_title, String special_detail_id) {
			this.detail_pic = detail_pic;
			this.special_detail_title = special_detail_title;
			this.special_detail_id = special_detail_id;
		}

		// relative picture paths are resolved against the image base URL
		public String getDetail_pic() {
			return AppUtils.isAbsoluteUrl(detail_pic) ? detail_pic : ApiConfig.getImageBaseUrl() + detail_pic;
		}

		/**
		 * Stores the value exactly as given; only getDetail_pic adds the base URL.
		 */
		public void setDetail_pic(String detail_pic) {
			this.detail_pic = detail_pic;
		}

		public String getSpecial_detail_title() {
			return special_detail_title;
		}

		public void setSpecial_detail_title(String special_detail_title) {
			this.special_detail_title = special_detail_title;
		}

		public String getSpecial_detail_id() {
			return special_detail_id;
		}

		public void setSpecial_detail_id(String special_detail_id) {
			this.special_detail_id = special_detail_id;
		}
	}

}
