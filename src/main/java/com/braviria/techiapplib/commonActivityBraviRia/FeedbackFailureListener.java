/*
 * Failure listener for the Firestore feedback write: it shows the exception's localized message
 * after the text Fail and closes the progress dialog. The screen stays open, so the user can send
 * again.
 */
package com.braviria.techiapplib.commonActivityBraviRia;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class FeedbackFailureListener implements OnFailureListener {
    final FeedbackActivity activity;

    FeedbackFailureListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onFailure(@NonNull Exception exc) {
        Toast.makeText(this.activity, "Fail" + exc.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        this.activity.dismissProgressDialog();
    }
}
