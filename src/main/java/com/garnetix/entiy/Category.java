/*
 * Data holder for one column category, keeping the id, name, description, update time and
 * information count as strings.
 */
package com.garnetix.entiy;

public class Category {
	public String category_id;// 栏目列表编号
	public String category_name;// 栏目分类名称
	public String category_desc;// 栏目分类描述
	public String update_date;// 更新时间
	public String information_count;

	public Category(String category_id, String category_name,
			String category_desc, String update_date, String information_count) {
		super();
		this.category_id = category_id;
		this.category_name = category_name;
		this.category_desc = category_desc;
		this.update_date = update_date;
		this.information_count = information_count;
	}

	public Category() {
		super();
	}

	@Override
	public String toString() {
		// information_count is left out of the string form.
		return "Category [category_id=" + category_id + ", category_name="
				+ category_name + ", category_desc=" + category_desc
				+ ", update_date=" + update_date + "]";
	}

}
