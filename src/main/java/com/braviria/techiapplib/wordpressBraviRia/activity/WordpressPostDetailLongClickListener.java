/*
 * Consumes long clicks on the post detail view: returning true marks the event as handled, so the
 * view's own long-click handling does not run.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.view.View;

class WordpressPostDetailLongClickListener implements View.OnLongClickListener {

    final WordpressPostDetailActivity activity;

    WordpressPostDetailLongClickListener(WordpressPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
