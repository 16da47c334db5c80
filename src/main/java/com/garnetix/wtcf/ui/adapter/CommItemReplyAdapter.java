/*
 * Lists the replies to a comment, one row per reply. getView reuses or inflates a row and hides
 * its separate content view. It then writes the whole reply into the name view as the name, a
 * colon and the comment, with only the name part colored.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.entity.CommentModel.ItemCommModel;

import java.util.List;

/**
 * 评论的回复 列表 适配器
 */
public class CommItemReplyAdapter extends BaseAdapter {

	private List<ItemCommModel> replies;

	private Context context;

	public CommItemReplyAdapter(Context context, List<ItemCommModel> replies) {
		super();
		this.context = context;
		this.replies = replies;
	}

	@Override
	public int getCount() {
		return replies == null ? 0 : replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies == null ? null : replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_comm_reply, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Hidden on every bind, so all reply text appears in the name view alone.
		holder.tvContent.setVisibility(View.GONE);
		// Black is the base color; the span below overrides it for the name prefix only.
		holder.tvName.setTextColor(Color.BLACK);
		//评论 格式 如下  ,
		String userName = replies.get(position).getName() + ":";
		String commDes = userName + replies.get(position).getComment();

		SpannableString spannable = new SpannableString(commDes);
		// The span runs from index 0 to userName.length(), colon included. For example, name ab
		// and comment ok give ab:ok, with ab: colored. A null name or comment is joined as the
		// text null.
		spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.reply_name_color)), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //姓名着色
		holder.tvName.setText(spannable);

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_content)
		TextView tvContent;

		ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}
}
