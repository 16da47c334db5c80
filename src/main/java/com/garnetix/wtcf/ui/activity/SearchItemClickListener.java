/*
 * Records a tapped search result or history entry, then opens it as a city or an institution,
 * depending on the screen's search mode.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnetix.wtcf.data.entity.SimpleModel;

/**
 * A tap on a result or a history entry saves it in the history and opens the city or the
 * institution.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the tapped view's own adapter, so the same listener serves both
        // the result list and the history list.
        SimpleModel item = (SimpleModel) parent.getItemAtPosition(position);
        activity.saveHistory(item);
        Intent intent;
        // A searchFlag of 0 opens a city, and any other value, such as 1, opens an institution,
        // using the same extra keys as the member grids.
        if (activity.searchFlag == 0) {
            intent = new Intent(activity, CityDetailActivity.class);
            intent.putExtra("city_name", item.getName());
            intent.putExtra("city_id", item.getId());
        } else {
            intent = new Intent(activity, OrganInfoActivity.class);
            intent.putExtra("organ_id", item.getId());
            intent.putExtra("organ_name", item.getName());
        }
        activity.startActivity(intent);
    }
}
