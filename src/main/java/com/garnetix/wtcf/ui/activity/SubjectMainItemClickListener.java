/*
 * Turns a tap on a grid cell into a SubjectDetailActivity intent that carries that entry's detail
 * id under "id_tag".
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a grid item opens its detail.
 */
class SubjectMainItemClickListener implements AdapterView.OnItemClickListener {
    private final SubjectMainActivity activity;

    SubjectMainItemClickListener(SubjectMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SubjectDetailActivity.class);
        // The grid position indexes the model's detail list directly, so the grid must show that
        // list in the same order, and model must be loaded before any tap.
        intent.putExtra("id_tag", activity.model.getDetail_list().get(position).getSpecial_detail_id());
        activity.startActivity(intent);
    }
}
