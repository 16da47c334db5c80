/*
 * A vertical A to Z index bar. onDraw splits the view's height into one equal slot per letter and
 * draws each letter centred in its slot, with the selected letter in blue. dispatchTouchEvent maps
 * the touch y to a slot index, reports each newly entered letter to the listener and redraws;
 * lifting or cancelling clears the selection. selectedIndex is the state that drawing and touch
 * handling share.
 */
package com.garnetix.wtcf.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MySideBar extends View {
    //显示的英文字母
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};

    /**
     * -1 means no letter is highlighted; any other value is an index into LETTERS.
     */
    int selectedIndex = -1;
    LetterChangeListener listener;
    Paint paint = new Paint();
    private boolean touching = false;

    public MySideBar(Context context) {
        super(context);

    }

    public MySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取高度和宽度
        float height = getHeight();
        float width = getWidth();
        //按照平均值来确定位置位置
        float increaseHeight = height / MySideBar.LETTERS.length;
        for (int t = 0; t < MySideBar.LETTERS.length; t++) {
            //设置画笔的颜色
            paint.setColor(Color.BLACK);
            //设置粗体字
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // The text is a thirtieth of the height, a bit under one slot: a 780 px bar gives 26
            // px text in 30 px slots.
            paint.setTextSize(height / 30);
            //设置点击的效果
            if (t == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
            }
            //文字水平居中的x坐标
            float xLoacte = width / 2 - paint.measureText(LETTERS[t]) / 2;
            paint.setShadowLayer(3, 3, 3, 0xff9e9e9e);
            //绘制字母
            canvas.drawText(LETTERS[t], xLoacte, increaseHeight * t + increaseHeight, paint);
            //每画完一个字母就重置画笔
            paint.reset();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //点击的位置
        int action = event.getAction();
        float y = event.getY();
        final int oldSelectIndex = selectedIndex;
        //滑动外部的接口
        final LetterChangeListener listener = this.listener;
        //根据触摸的y值计算对应字母的索引
        final int index = (int) (y / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // The index must change and a listener must be set: without a listener the
                // highlight never moves, and moving inside the same slot fires nothing.
                if (oldSelectIndex != index && listener != null) {
                    if (index >= 0 && index < LETTERS.length) {
                        listener.onTouchingLetterChanged(LETTERS[index], event);
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelectIndex != index && listener != null) {
                    if (index >= 0 && index < LETTERS.length) {
                        listener.onTouchingLetterChanged(LETTERS[index], event);
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
            // Releasing, or a parent taking the gesture, clears the highlight without calling the
            // listener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                selectedIndex = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }
        // super.dispatchTouchEvent is never called, so onTouchEvent and any click listener on this
        // view are not reached. Returning true for every action keeps the whole gesture coming to
        // this view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
        this.listener = listener;
    }


}
