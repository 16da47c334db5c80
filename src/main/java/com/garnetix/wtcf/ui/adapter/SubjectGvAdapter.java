/*
 * Shows topic recommendations in a grid, where each cell is a title and an image with rounded
 * corners. The list is set once in the constructor and held by reference, and a null list gives
 * zero cells. Cells are recycled through a ViewHolder stored in the view's tag, and each getView
 * call overwrites both the text and the image request.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.data.entity.SubjectModel.RecommItemModel;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * description ：专题
 */
public class SubjectGvAdapter extends BaseAdapter {
    private Context context;
    private List<RecommItemModel> subjects;

    public SubjectGvAdapter(Context context, List<RecommItemModel> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is not range-checked; a bad index throws from the list.
        return subjects == null ? null : subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A null parent means the root layout params of item_subject_image are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subject_image, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(subjects.get(position).getSpecial_detail_title());
        // RoundedBitmapDisplayer(7) draws the loaded bitmap with a corner radius of 7 pixels.
        new ImageLoader().displayer(new RoundedBitmapDisplayer(7)).build()
                .load(viewHolder.imageView, subjects.get(position).getDetail_pic());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.textView)
        TextView textView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
