/*
 * Opens the article screen for a tapped list row and passes the article's id and title.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnetix.wtcf.data.entity.InfoPageModel;

/**
 * A tap on an article opens it.
 */
class CategoryMoreItemClickListener implements AdapterView.OnItemClickListener {
    private final CategoryMoreActivity activity;

    CategoryMoreItemClickListener(CategoryMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter view, so the position maps to the right entry even
        // when the list has header rows.
        InfoPageModel info = (InfoPageModel) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, InfoPageActivity.class);
        intent.putExtra("info_id", info.getInformation_id());
        intent.putExtra("info_title", info.getTitle());
        activity.startActivity(intent);
    }
}
