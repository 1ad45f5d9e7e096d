/*
 * Click listener that makes a tap behave like Back on the given PushDisplayActivity.
 */
package com.braviria.techiapplib.util;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

     final PushDisplayActivity activity;

    BackPressClickListener(PushDisplayActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
