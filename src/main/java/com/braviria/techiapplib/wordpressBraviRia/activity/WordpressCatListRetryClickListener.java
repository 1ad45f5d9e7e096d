/*
 * Retries loading categories when its view is clicked, through the same refreshCategories call
 * that the swipe gesture uses.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.view.View;

class WordpressCatListRetryClickListener implements View.OnClickListener {

    final WordpressCatListActivity activity;

    WordpressCatListRetryClickListener(WordpressCatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshCategories();
    }
}
