/*
 * Opens the institution detail screen for a tapped grid cell and passes the institution's id and
 * name.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnetix.wtcf.data.entity.SimpleOrganModel;

/**
 * A tap on an institution opens its detail.
 */
class OrganMemberItemClickListener implements AdapterView.OnItemClickListener {
    private final OrganMemberActivity activity;

    OrganMemberItemClickListener(OrganMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes institutionList directly, so the grid must list institutions in
        // that same order; position 0 opens the first one.
        SimpleOrganModel organ = activity.institutionList.get(position);
        Intent intent = new Intent(activity, OrganInfoActivity.class);
        intent.putExtra("organ_id", organ.getId());
        intent.putExtra("organ_name", organ.getName());
        activity.startActivity(intent);
    }
}
