/*
 * Runs the search on any editor action from the search box.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's search (or enter) key starts the search.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.doSearch();
        // Neither actionId nor event is checked. Returning true marks the action as handled, so
        // the editor's default handling is skipped.
        return true;
    }
}
