/*
 * Binds a list of SquareReview entries to rows of the commenttextview layout, one comment per row.
 * getView reuses a recycled row through the HoldView tag, then fills it either as a plain comment
 * (author and text) or as a reply that also shows the relation name and the reply label.
 */
package com.garnetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.entiy.SquareReview;
import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.R;

import java.util.List;

/**
 * 评论的数据适配器，用来封装评论的数据，将它显示到列表当中
 * */
public class CommentAdapter extends BaseAdapter {
	List<SquareReview> listsqueare;
	/**
	 * Holds the holder of the row being bound; getView reassigns it on every call before using it,
	 * so it carries nothing from one call to the next.
	 */
	HoldView hold;
	Context context;
	
	public CommentAdapter(List<SquareReview> mlistsqueare,Context mcontext, String language) {
		super();
		listsqueare = mlistsqueare;
		context = mcontext;
				
	}

	class HoldView {
		TextView review_name;
		
		TextView selfn_ame;
		TextView review_content;
		TextView review_text;
		TextView praisetv;
	}

	@Override
	public int getCount() {
		return listsqueare.size();
	}

	@Override
	public Object getItem(int position) {
		return listsqueare.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.commenttextview, null);
			
			hold = new HoldView();
			hold.review_name = (TextView) view
					.findViewById(R.id.comment_review_name);
			hold.selfn_ame = (TextView) view.findViewById(R.id.comment_self_name);
			hold.review_content = (TextView) view
					.findViewById(R.id.comment_review_content);
			hold.review_text = (TextView) view
					.findViewById(R.id.comment_review_text);
			// The reply label is the same for every row, so it is set once when the row is
			// inflated and stays on the view through reuse.
			hold.review_text.setText(BaseApplication.TextValue.Reply);
			view.setTag(hold);
					
		} else {
			hold = (HoldView) view.getTag();
		}
		
			// An empty relation name marks a plain comment. Both branches set visibility
			// explicitly because a recycled row may still have these views hidden or shown from
			// the row it displayed before.
			if (TextUtils.isEmpty(listsqueare.get(position).relation_name.toString())) {
				hold.review_name.setVisibility(View.GONE);
				hold.review_text.setVisibility(View.GONE);
				// In the plain case the colon follows the author name, as in "Lin:" then the
				// content; in the other case it follows the relation name instead.
				hold.selfn_ame.setText(listsqueare.get(position).review_name + ":");
				hold.review_content.setText(listsqueare.get(position).review_content);
				
			} else {
				hold.review_text.setVisibility(View.VISIBLE);
				hold.review_name.setVisibility(View.VISIBLE);
				hold.review_name.setText(listsqueare.get(position).relation_name + ":");
				hold.selfn_ame.setText(listsqueare.get(position).review_name);
				hold.review_content.setText(listsqueare.get(position).review_content);
			}
			
			//第一个Textview的点击事件
			hold.selfn_ame.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each bind sets a new listener in place of the previous one; the toast text
					// is fixed and uses no data from the row.
					Toast.makeText(context, "review_person评论人", Toast.LENGTH_LONG).show();
				}
			});

			//第二个Textview的点击事件==关系人
			hold.review_name.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Toast.makeText(context, "relation_person关系人", Toast.LENGTH_LONG).show();
					
				}
			});
			
			//第三个Textview的点击事件=====review的内容
			hold.review_content.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Toast.makeText(context, "review_id评论内容", Toast.LENGTH_LONG).show();
					
				}
			});
			
			
		
		return view;

	}

}
