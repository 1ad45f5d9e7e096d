/*
 * Closes the category screen when the back view is clicked, by finishing the activity it was built
 * with.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.view.View;

class WordpressCatListBackClickListener implements View.OnClickListener {

    final WordpressCatListActivity activity;

    WordpressCatListBackClickListener(WordpressCatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
