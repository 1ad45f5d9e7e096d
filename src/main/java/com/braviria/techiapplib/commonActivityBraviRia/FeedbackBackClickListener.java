/*
 * Click listener for the back image on the feedback screen; it finishes FeedbackActivity without
 * saving anything.
 */
package com.braviria.techiapplib.commonActivityBraviRia;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
