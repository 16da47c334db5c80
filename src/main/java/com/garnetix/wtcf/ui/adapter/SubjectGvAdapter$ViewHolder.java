package com.garnetix.wtcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;

class SubjectGvAdapter$ViewHolder {
   @BindView(R.id.imageView)
   ImageView imageView;

   @BindView(R.id.textView)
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
