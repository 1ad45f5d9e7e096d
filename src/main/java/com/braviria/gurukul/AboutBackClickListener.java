/*
 * Closes the About screen when its back image is tapped, by finishing the activity it was given.
 */
package com.braviria.gurukul;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutBackClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
