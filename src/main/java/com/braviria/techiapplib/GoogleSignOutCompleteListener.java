/*
 * Completion listener for a task with no result. It takes no action when the task ends, whether
 * the task succeeded, failed or was cancelled.
 */
package com.braviria.techiapplib;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class GoogleSignOutCompleteListener implements OnCompleteListener<Void> {
    final LoginBaseActivity activity;

    GoogleSignOutCompleteListener(final LoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull final Task<Void> task) {
    }
}
