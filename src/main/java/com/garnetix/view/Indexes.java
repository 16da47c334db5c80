/*
 * Draws a vertical A–Z strip in equal slots and turns touches into letter choices for a list. The
 * constructor precomputes, for each letter, the index of the first data row whose name starts with
 * it. dispatchTouchEvent maps the touch height to a slot and calls the listener with the letter
 * and that row index, or -1. The choose field makes it report only when the finger enters a new
 * slot, and lifting the finger clears it.
 */
package com.garnetix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garnetix.util.StringHelper;

import java.util.HashMap;
import java.util.List;

public class Indexes extends View {
    /**
     * Its 26 entries set both the number of drawn slots and the divisor for hit testing.
     */
    public String[] index = {"A","B","C","D","E","F","G","H","I","J","K","L","M",
    		"N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    Paint paint = new Paint();
    /**
     * Letters with no matching row are absent, which the touch code turns into -1.
     */
    private HashMap<String, Integer> selector = new HashMap<String, Integer>();
    /**
     * Slot last reported in the current gesture, or -1 when none.
     */
    int choose = -1;
    
    public Indexes(Context context) {
        super(context);
    }
    
    public Indexes(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public Indexes(Context context, AttributeSet attrs,List<String[]> data,boolean isChines) {
        super(context, attrs);
        	// Rows are read from the end, so earlier matches overwrite later ones and each letter
        	// keeps the first matching row. If rows 3, 4 and 5 start with "B", then B maps to 3. A
        	// name equal to "" makes substring throw.
        	for (int j = 0; j < index.length; j++) {
				for (int i = data.size() - 1; i >= 0; i--) {
					if(isChines){
						// The false branch compares the literal first character, so a name
						// starting with a lowercase letter matches none of the uppercase letters.
						if (StringHelper.getHeadChar(data.get(i)[1]).equals(index[j])) {
							selector.put(index[j], i);
							}
					}else{
						if (data.get(i)[1].substring(0, 1).equals(index[j])) {
							selector.put(index[j], i);
							}
						}
					}
				}
        	}
    
    public interface OnTouchingLetterChangedListener{
    	void onTouchingLetterChanged(String s,int position,MotionEvent event);
    	}
     
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float width = getWidth();
        // A height of 780 px gives 30 px slots and, below, a text size of 26.
        float singleHeight = height / index.length;
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
    	paint.setTextSize(height / 30);
    	for (int i = 0; i < index.length; i++) {
    		float xPos = width / 2 - paint.measureText(index[i]) / 2;
            // Text sits on the bottom edge of its slot: slot 0 at y 30, slot 1 at y 60 for that
            // height.
            float yPos = i * singleHeight + singleHeight;
    		canvas.drawText(index[i], xPos + 2, yPos, paint);
    		}
        }
    

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Example: y 95 on a height of 780 gives 95/780*26 = 3.17, truncated to 3, which is "D". A
        // y slightly above the view truncates toward zero and still gives slot 0.
        final int c = (int) (event.getY() / getHeight() * index.length);
        
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            if (oldChoose != c && listener != null) {
                // Touches below the strip give c of 26 or more, and are ignored here.
                if (c >= 0 && c < index.length) {
                	if(selector.get(index[c]) != null){
                		listener.onTouchingLetterChanged(index[c],selector.get(index[c]),event);
                		}else{
                		listener.onTouchingLetterChanged(index[c],-1,event);
                		}
                    choose = c;
                    invalidate();
                }
            }
            break;
         
        case MotionEvent.ACTION_MOVE:
            if (oldChoose != c && listener != null) {
                if (c >= 0 && c < index.length) {
                	if(selector.get(index[c]) != null){
                		listener.onTouchingLetterChanged(index[c],selector.get(index[c]),event);
                		}else{
                		listener.onTouchingLetterChanged(index[c],-1,event);
                		}
                    choose = c;
                    invalidate();
                }
            }
            break;
         
        case MotionEvent.ACTION_UP:
            // Resetting lets the next press on the same letter report it again.
            choose = -1;
            invalidate();
            break;
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }
     
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }
 
}
