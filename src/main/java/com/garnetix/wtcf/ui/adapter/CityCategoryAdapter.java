/*
 * Builds the rows of a city's category list, one row per category. Each getView call reuses or
 * inflates a row and gives its ViewPager a fresh pager adapter over the category's info list. It
 * then sets the title with an icon picked by category type and id. Finally it attaches new
 * page-change and more-click listeners that receive this adapter plus the row's holder or
 * position.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.entity.CategoryInfoModel;
import com.garnetix.wtcf.data.entity.CategoryModel;

import java.util.List;

/**
 * 同城 分类 列表 适配器
 */
public class CityCategoryAdapter extends BaseAdapter {

	/**
	 * Stored as passed, so any later changes the caller makes to this list are what getCount and
	 * getView read.
	 */
	List<CategoryModel> categories;
	Context context;
	String cityId;

	public CityCategoryAdapter(List<CategoryModel> categories, Context context, String cityId) {
		this.categories = categories;
		this.context = context;
		this.cityId = cityId;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories == null ? null : categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_city_category, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		//viewpager 赋值
		List<CategoryInfoModel> informationList = categories.get(position).getInformationList();
		if (informationList != null) {
			CityCategoryPagerAdapter adapter = new CityCategoryPagerAdapter(context, informationList, categories.get(position).getType());
			// Keeps about half the pages alive off screen: 5 items give (5+1)/2 = 3, and 4 items
			// give 2. An empty list gives 0, which ViewPager raises to its minimum of 1.
			holder.viewPager.setOffscreenPageLimit((informationList.size() + 1) / 2);
			holder.viewPager.setAdapter(adapter);
		} else {
			// a reused row drops the pages of the category it showed before
			holder.viewPager.setAdapter(null);
		}

		/**
		 * 分类标题
		 */
		holder.tvTitle.setText(categories.get(position).getCategoryName());

		/**
		 * 标题栏 显示 的icon, 按分类 id 选择
		 */
		int resDraw = R.drawable.ic_category_default;
		// The icon switch runs only for type 0 with a non-empty id, and that id must parse as a
		// decimal integer for Integer.valueOf. Ids 20004 and 20009, and any id not listed, keep
		// the default icon; 20007 shares the 20002 icon.
		if (categories.get(position).getType() == 0 && !TextUtils.isEmpty(categories.get(position).getCategoryId())) {
			switch (Integer.valueOf(categories.get(position).getCategoryId())) {
				case 20001:
					resDraw = R.drawable.ic_category_20001;
					break;
				case 20002:
					resDraw = R.drawable.ic_category_20002;
					break;
				case 20003:
					resDraw = R.drawable.ic_category_20003;
					break;
				case 20004:
					resDraw = R.drawable.ic_category_default;
					break;
				case 20005:
					resDraw = R.drawable.ic_category_20005;
					break;
				case 20006:
					resDraw = R.drawable.ic_category_20006;
					break;
				case 20007:
					resDraw = R.drawable.ic_category_20002;
					break;
				case 20008:
					resDraw = R.drawable.ic_category_20008;
					break;
				case 20009:
					resDraw = R.drawable.ic_category_default;
					break;
			}
		}

		/**
		 * 类型不为 0 时使用统一的标题icon
		 */
		if (categories.get(position).getType() != 0) {
			resDraw = R.drawable.ic_category_common;
		}
		// Context.getDrawable exists from API 21; older versions fall back to
		// Resources.getDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(resDraw), null, null, null);
		} else {
			holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(resDraw), null, null, null);
		}
		//设置 viewpager 监听
		holder.viewPager.setOnPageChangeListener(new CityCategoryPageChangeListener(this, holder));

		// A new listener per bind carries the current position, so a recycled row's link reports
		// this position, not the one it showed before.
		holder.tvMore.setOnClickListener(new CityCategoryMoreClickListener(this, position));

		return convertView;
	}

	/**
	 * 分类 列表的视图
	 */
	static class ViewHolder {
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_more)
		TextView tvMore;
		@BindView(R.id.viewPager)
		ViewPager viewPager;
		@BindView(R.id.iv_indicator)
		ImageView ivIndicator;

		public ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}
}
