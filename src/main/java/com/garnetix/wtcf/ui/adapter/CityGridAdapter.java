/*
 * Feeds a grid with TextView cells built in code rather than inflated, each showing one item's
 * name. Cells are reused through convertView, and only their text is set again.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnetix.wtcf.data.entity.SimpleModel;

import java.util.List;

/**
 * 城市/机构网格：每格显示名称，格宽 cellSize 像素
 */
public class CityGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<? extends SimpleModel> items;
    private final int cellSize;

    public CityGridAdapter(Context context, List<? extends SimpleModel> items, int cellSize) {
        this.context = context;
        this.items = items;
        this.cellSize = cellSize;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid; getItem and getView are only reached when the count
        // is above zero.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every recycled view this adapter gets back is a cell it built below, so the cast holds.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            // Cells are cellSize wide and half as tall: a cellSize of 200 gives 200 by 100 pixels.
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize / 2));
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundColor(0xFFE8F1F8);
        }
        cell.setText(items.get(position).getName());
        return cell;
    }
}
