/*
 * Backs a list of name rows using the platform's simple_list_item_1 layout. setData swaps the list
 * and notifies the view at once, so one list view can switch between results and history.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnetix.wtcf.data.entity.SimpleModel;

import java.util.List;

/**
 * 搜索结果或搜索历史：每行显示名称；setData(null) 清空
 */
public class SearchResultAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until setData is called; getCount treats null as empty, so getItem and getView are not
     * reached then.
     */
    private List<SimpleModel> data;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SimpleModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which the cast below relies on.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(data.get(position).getName());
        return convertView;
    }
}
