/*
 * Reacts to a successful delete task on AddPDFCatActivity by showing a short confirmation toast,
 * dismissing the activity's progress dialog and then finishing the activity.
 */
package com.braviria.techiapplib.course;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

final class AddPdfCatDeleteListener implements OnSuccessListener<Void> {
    /**
     * The activity that hosts the toast, owns the progress dialog and is closed.
     */
    final AddPDFCatActivity activity;


    public final void onSuccess(Void aVoid) {
        Toast.makeText(this.activity, "Your PDF Delete Successfully", Toast.LENGTH_SHORT).show();
        this.activity.dismissProgressDialog();
        this.activity.finish();
    }

    AddPdfCatDeleteListener(AddPDFCatActivity activity) {
        this.activity = activity;
    }
}
