/*
 * Success callback for a delete task started from AddPDFActivity. It runs three steps in a fixed
 * order: toast, then progress dialog dismissal, then finish.
 */
package com.braviria.techiapplib.course;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Confirms a deleted PDF and closes the screen.
 */
final class AddPdfDeleteListener implements OnSuccessListener<Void> {
    /**
     * The activity that hosts the toast, owns the progress dialog and is closed.
     */
    final AddPDFActivity activity;


    public final void  onSuccess(Void aVoid) {
        Toast.makeText(this.activity, "Your PDF Delete Successfully", Toast.LENGTH_SHORT).show();
        this.activity.dismissProgressDialog();
        this.activity.finish();
    }

    AddPdfDeleteListener(AddPDFActivity activity) {
        this.activity = activity;
    }
}
