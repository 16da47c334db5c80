package com.garnetix.wtcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class SubjectGvAdapter$ViewHolder {
   @BindView(2131493115)
   ImageView imageView;

   @BindView(2131493116)
   TextView textView;

   final SubjectGvAdapter adapter;

  /**
   * The fields are filled here from the row view.
   */
  SubjectGvAdapter$ViewHolder(final SubjectGvAdapter adapter, View view) {
      this.adapter = adapter;
      ButterKnife.bind(this, view);
  }
}
