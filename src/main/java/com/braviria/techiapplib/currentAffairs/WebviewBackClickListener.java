/*
 * Closes the web view screen when its back control is tapped, by finishing the activity directly.
 */
package com.braviria.techiapplib.currentAffairs;

import android.view.View;

final class WebviewBackClickListener implements View.OnClickListener {
    final WebviewActivity activity;

    public final void onClick(View v) {
        this.activity.finish();
    }

    WebviewBackClickListener(WebviewActivity activity) {
        this.activity = activity;
    }
}
