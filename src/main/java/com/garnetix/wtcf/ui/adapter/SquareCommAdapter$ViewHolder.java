package com.garnetix.wtcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.ui.widget.CusGridView;
import com.garnetix.wtcf.ui.widget.MyListview;

/**
 * Holds one row's views; it is stored as the row's tag so a recycled row skips the lookups.
 */
class SquareCommAdapter$ViewHolder {
  @BindView(R.id.ivHead)
   ImageView ivHead;

  @BindView(R.id.tvName)
   TextView tvName;

  @BindView(R.id.tvContent)
   TextView tvContent;

  @BindView(R.id.gvImages)
   CusGridView gvImages;

  @BindView(R.id.tvTime)
   TextView tvTime;

  @BindView(R.id.ivPraiseBt)
   ImageView ivPraiseBt;//点赞按钮

  @BindView(R.id.ivCommentBt)
   ImageView ivCommentBt;//评论按钮

  @BindView(R.id.rltComemtList)
   RelativeLayout rltComemtList;

  @BindView(R.id.tvPraiseNames)
   TextView tvPraiseNames;

  @BindView(R.id.lvCommList)
   MyListview lvCommList;

  @BindView(R.id.ivPraiseLabel)
   ImageView ivPraiseLabel;//点赞图标

  @BindView(R.id.ivTriangle)
   ImageView ivTriangle;

  @BindView(R.id.vLine)
   View vLine;

  final SquareCommAdapter adapter;

  SquareCommAdapter$ViewHolder(final SquareCommAdapter adapter, View view) {
      this.adapter = adapter;
      // Fills the annotated fields from the given row view, using the ids in the annotations.
      ButterKnife.bind(this, view);
  }
}
