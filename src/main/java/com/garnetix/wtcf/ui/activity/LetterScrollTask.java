package com.garnetix.wtcf.ui.activity;

import android.view.View;

import com.garnetix.util.StringHelper;

/**
 * Shows the touched letter and scrolls the grid to the first city whose name starts with it
 * (Chinese names by their pinyin); with no such city the grid stays where it is.
 */
class LetterScrollTask implements Runnable {
    private final CityMemberActivity activity;
    private final String letter;

    LetterScrollTask(CityMemberActivity activity, String letter) {
        this.activity = activity;
        this.letter = letter;
    }

    @Override
    public void run() {
        activity.tvShowChar.setText(letter);
        activity.tvShowChar.setVisibility(View.VISIBLE);
        // The letter box goes again 300 ms after it is shown.
        activity.handler.sendEmptyMessageDelayed(1, 300);
        for (int i = 0; i < activity.cityList.size(); i++) {
            if (letter.equals(StringHelper.getHeadChar(activity.cityList.get(i).getName()))) {
                activity.gridView.setSelection(i);
                break;
            }
        }
    }
}
