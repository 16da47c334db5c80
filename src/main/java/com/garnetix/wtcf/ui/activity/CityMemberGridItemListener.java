/*
 * Opens the city detail screen for a tapped grid cell and passes the city's name and id.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnetix.wtcf.data.entity.SimpleCityModel;

/**
 * A tap on a city opens its detail.
 */
class CityMemberGridItemListener implements AdapterView.OnItemClickListener {
    private final CityMemberActivity activity;

    CityMemberGridItemListener(CityMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes cityList directly, so the grid must show cityList in the same
        // order; for example, position 3 opens cityList's fourth city.
        SimpleCityModel city = activity.cityList.get(position);
        Intent intent = new Intent(activity, CityDetailActivity.class);
        intent.putExtra("city_name", city.getName());
        intent.putExtra("city_id", city.getId());
        activity.startActivity(intent);
    }
}
