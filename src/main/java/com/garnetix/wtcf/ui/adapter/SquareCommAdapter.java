/*
 * Feeds a list of square-page posts into a list view, and builds each row from one CommentModel:
 * the name, emoji-rendered text, time, round avatar, liker names, replies and picture grid. Rows
 * reuse a ViewHolder stored in the view's tag. Every optional section therefore gets its
 * visibility set explicitly on each call, so that a recycled row never keeps the state of an
 * earlier post. The list is replaced only through setComments, which also refreshes the view. The
 * static showWebView lets outside classes reach the private page opener.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.EmojiImageGetter;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.data.entity.CommentModel;
import com.garnetix.wtcf.data.entity.ImageAddrModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.data.utils.DotIndicatorUtils;
import com.garnetix.wtcf.ui.activity.WebViewActivity;
import com.garnetix.wtcf.ui.widget.CusGridView;
import com.garnetix.wtcf.ui.widget.MyListview;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：【广场界面】评论界面adapter
 */
public class SquareCommAdapter extends BaseAdapter {
    Context context;
    /**
     * Null until setComments is called; getCount then reports 0, so getView is not asked for any
     * rows.
     */
    List<CommentModel> comments;

    // Lets the item click listeners, which are separate classes, open the web page.
    static void showWebView(SquareCommAdapter adapter, CommentModel comment) {
        adapter.openWebView(comment);
    }

    public SquareCommAdapter(Context context) {
        this.context = context;
    }

    public void setComments(List<CommentModel> comments) {
        // The list is kept by reference, so changes made to it later appear only after another
        // notifyDataSetChanged.
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is not range-checked, so an out-of-range position throws from the list
        // itself.
        return comments == null ? null : comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a post when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHodler;
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the row's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_square_comm, null);
            viewHodler = new ViewHolder(convertView);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHolder) convertView.getTag();
        }
        viewHodler.tvName.setText(comments.get(position).getName());
        EmojiImageGetter emojiImageGetter = new EmojiImageGetter(this);
        // Html.fromHtml asks the getter for a drawable for each img tag in the formatted text,
        // which is how emoji images end up inline in the content.
        Spanned spannedEmojiContent = Html.fromHtml(AppUtils.formatHtml(comments.get(position).getInfo()), emojiImageGetter, null);
        viewHodler.tvContent.setText(spannedEmojiContent);
        DotIndicatorUtils.apply(viewHodler.tvContent);
        viewHodler.tvTime.setText(comments.get(position).getDataTime());

        new ImageLoader().placeholder(R.drawable.head_placeholder)
                .error(R.drawable.head_placeholder)
                .displayer(new CircleBitmapDisplayer())
                .build()
                .load(viewHodler.ivHead, comments.get(position).getPortraitUrl());

        // The divider is reset first and is shown again only when a post has both likes and
        // replies.
        viewHodler.vLine.setVisibility(View.GONE);
        boolean hasPraise = false;
        List<String> praise = comments.get(position).getPraise();
        if (praise != null && praise.size() > 0) {
            viewHodler.tvPraiseNames.setVisibility(View.VISIBLE);
            viewHodler.ivTriangle.setVisibility(View.VISIBLE);
            hasPraise = true;
            viewHodler.rltComemtList.setVisibility(View.VISIBLE);
            viewHodler.ivPraiseLabel.setVisibility(View.VISIBLE);
            // Names are joined with 、 between them, so [A, B, C] becomes A、B、C and a single name
            // gets no separator.
            String praiseNames = "";
            for (int i = 0; i < praise.size(); i++) {
                praiseNames += praise.get(i);
                if (i < praise.size() - 1) {
                    praiseNames += "、";
                }
            }
            viewHodler.tvPraiseNames.setText(praiseNames);
        } else {
            viewHodler.ivPraiseLabel.setVisibility(View.GONE);
            viewHodler.tvPraiseNames.setVisibility(View.GONE);
        }
        List<CommentModel.ItemCommModel> replyList = comments.get(position).getComments();
        if (replyList != null && replyList.size() > 0) {
            viewHodler.ivTriangle.setVisibility(View.VISIBLE);
            viewHodler.rltComemtList.setVisibility(View.VISIBLE);
            viewHodler.lvCommList.setVisibility(View.VISIBLE);
            CommItemReplyAdapter commItemReplyAdapter = new CommItemReplyAdapter(context, replyList);
            viewHodler.lvCommList.setAdapter(commItemReplyAdapter);
            if (hasPraise) {
                viewHodler.vLine.setVisibility(View.VISIBLE);
            }
        } else {
            // With no replies, the container and the triangle are hidden only if there are no
            // likes either, because the like block above may already have made them visible.
            if (!hasPraise) {
                viewHodler.rltComemtList.setVisibility(View.GONE);
                viewHodler.ivTriangle.setVisibility(View.GONE);
            }
            viewHodler.lvCommList.setVisibility(View.GONE);
        }

        List<ImageAddrModel> imgList = comments.get(position).getPicUrlList();
        if (imgList != null && imgList.size() > 0) {
            viewHodler.gvImages.setVisibility(View.VISIBLE);
            // the grid shows at most 8 pictures, the click listener gets all of them
            List<ImageAddrModel> showList = imgList;
            // For example, with 11 pictures the grid gets items 0 to 7, while srcStrList holds all
            // 11 URLs, so a tapped index maps to the same picture in the full list.
            if (imgList.size() > 8) {
                List<ImageAddrModel> subList = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    subList.add(imgList.get(i));
                }
                showList = subList;
            }
            CommItemGvAdapter commItemGvAdapter = new CommItemGvAdapter(context, showList);
            viewHodler.gvImages.setAdapter(commItemGvAdapter);
            List<String> srcStrList = new ArrayList<>();
            for (ImageAddrModel model : imgList) {
                srcStrList.add(model.getPicUrl());
            }
            viewHodler.gvImages.setOnItemClickListener(new PicItemClickListener(this, srcStrList));
        } else {
            viewHodler.gvImages.setVisibility(View.GONE);
        }

        // New listeners are made on each call, so a recycled row reports its current position
        // rather than the one it was first built for.
        viewHodler.ivHead.setOnClickListener(new HeadClickListener(this, position));
        viewHodler.ivCommentBt.setOnClickListener(new CommentClickListener(this, position));
        viewHodler.ivPraiseBt.setOnClickListener(new PraiseClickListener(this, position));

        return convertView;
    }

    /**
     * 打开webView
     *
     * @param comment
     */
    private void openWebView(CommentModel comment) {
        // Passes the page title string and the post's H5 URL to WebViewActivity under the keys
        // title_tag and url_tag.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title_tag", context.getString(R.string.square_web_title));
        intent.putExtra("url_tag", comment.getH5Url());
        context.startActivity(intent);
    }

    /**
     * Holds one row's views. The constructor fills every annotated field through ButterKnife, so
     * each id has to exist in item_square_comm.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
