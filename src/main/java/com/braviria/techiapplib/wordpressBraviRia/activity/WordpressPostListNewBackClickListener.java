/*
 * Closes the newer post list screen when its back view is clicked, by finishing the activity
 * passed to the constructor.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.view.View;

class WordpressPostListNewBackClickListener implements View.OnClickListener {

    final WordpressPostListActivityNewUnderDev activity;

    WordpressPostListNewBackClickListener(WordpressPostListActivityNewUnderDev activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
