/*
 * Success listener for the Firestore feedback write: it confirms with a toast, closes the progress
 * dialog opened by saveFeedback and finishes FeedbackActivity.
 */
package com.braviria.techiapplib.commonActivityBraviRia;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

class FeedbackSuccessListener implements OnSuccessListener<Void> {
    final FeedbackActivity activity;

    FeedbackSuccessListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onSuccess(Void result) {
        Toast.makeText(this.activity, "Your Feedback Saved Successfully,Our Team Will Contact You Soon.", Toast.LENGTH_SHORT).show();
        // The dialog is dismissed before finish so it is not left attached to a finishing
        // activity.
        this.activity.dismissProgressDialog();
        this.activity.finish();
    }
}
