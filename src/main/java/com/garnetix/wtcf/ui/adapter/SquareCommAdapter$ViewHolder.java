package com.garnetix.wtcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.ui.widget.CusGridView;
import com.garnetix.wtcf.ui.widget.MyListview;

/**
 * Holds one row's views; it is stored as the row's tag so a recycled row skips the lookups.
 */
class SquareCommAdapter$ViewHolder {
  @BindView(2131493101)
   ImageView ivHead;

  @BindView(2131493102)
   TextView tvName;

  @BindView(2131493103)
   TextView tvContent;

  @BindView(2131493104)
   CusGridView gvImages;

  @BindView(2131493105)
   TextView tvTime;

  @BindView(2131493114)
   ImageView ivPraiseBt;//点赞按钮

  @BindView(2131493113)
   ImageView ivCommentBt;//评论按钮

  @BindView(2131493106)
   RelativeLayout rltComemtList;

  @BindView(2131493108)
   TextView tvPraiseNames;

  @BindView(2131493110)
   MyListview lvCommList;

  @BindView(2131493107)
   ImageView ivPraiseLabel;//点赞图标

  @BindView(2131493111)
   ImageView ivTriangle;

  @BindView(2131493109)
   View vLine;

  final SquareCommAdapter adapter;

  SquareCommAdapter$ViewHolder(final SquareCommAdapter adapter, View view) {
      this.adapter = adapter;
      // Fills the annotated fields from the given row view, using the ids in the annotations.
      ButterKnife.bind(this, view);
  }
}
