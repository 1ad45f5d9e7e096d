/*
 * Closes the news list screen when its back image is tapped, by finishing the activity directly
 * rather than going through back handling.
 */
package com.braviria.techiapplib.currentAffairs;

import android.view.View;

class NewsBackClickListener implements View.OnClickListener {
    final NewsListActivity activity;

    public void onClick(View v) {
        this.activity.finish();
    }

    NewsBackClickListener(NewsListActivity activity) {
        this.activity = activity;
    }
}
