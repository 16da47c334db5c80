/*
 * Builds a row of round page dots for an image carousel, and rewrites the links in already-set
 * HTML text so they stay clickable but lose their underline.
 */
package com.garnetix.wtcf.data.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnetix.wtcf.R;

/**
 * 轮播图的圆点指示器，以及 HTML 文本中的链接处理
 */
public class DotIndicatorUtils {

    /**
     * 在 layout 中放 count 个圆点，第一个点亮
     */
    public static void initDots(LinearLayout layout, int count, Context context) {
        // The old dots are removed first, so a second call replaces the row instead of adding to
        // it, and a count of zero leaves it empty.
        layout.removeAllViews();
        // This is 8 dp in pixels. At density 2.0 a dot is 16 px wide with 8 px margins on each
        // side, so neighbouring dots sit 16 px apart.
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            dot.setBackgroundResource(i == 0 ? R.drawable.dot_light : R.drawable.dot_night);
            layout.addView(dot);
        }
    }

    /**
     * 已用 Html.fromHtml 设置的文本：链接可点击且不带下划线
     */
    public static void apply(TextView textView) {
        CharSequence text = textView.getText();
        // Plain text is copied into a SpannableString so its spans can be removed and replaced.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new NoUnderlineSpan(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without this movement method the link spans are drawn, but taps on them do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
