package com.garnetix.wtcf.ui.activity;

import android.view.View;

import com.garnetix.util.StringHelper;

/**
 * Shows the touched letter and scrolls the grid to the first institution whose name starts with
 * it (Chinese names by their pinyin); with no such institution the grid stays where it is.
 */
class OrganMemberLetterRunnable implements Runnable {
    private final OrganMemberActivity activity;
    private final String letter;

    OrganMemberLetterRunnable(OrganMemberActivity activity, String letter) {
        this.activity = activity;
        this.letter = letter;
    }

    @Override
    public void run() {
        activity.tvShowChar.setText(letter);
        activity.tvShowChar.setVisibility(View.VISIBLE);
        // The letter box goes again 300 ms after it is shown.
        activity.handler.sendEmptyMessageDelayed(1, 300);
        for (int i = 0; i < activity.nameList.size(); i++) {
            if (letter.equals(StringHelper.getHeadChar(activity.nameList.get(i)))) {
                activity.gridView.setSelection(i);
                break;
            }
        }
    }
}
