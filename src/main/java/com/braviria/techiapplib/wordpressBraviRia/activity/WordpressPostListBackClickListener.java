/*
 * Finishes the older post list screen when its back view is clicked.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.view.View;

class WordpressPostListBackClickListener implements View.OnClickListener {

    final WordpressPostListActivity activity;

    WordpressPostListBackClickListener(WordpressPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
