/*
 * Reacts to a successful save task on AddPDFCatActivity by showing a short confirmation toast,
 * dismissing the activity's progress dialog and then finishing the activity.
 */
package com.braviria.techiapplib.course;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

final class AddPdfCatSavedListener implements OnSuccessListener<Void> {
    /**
     * The activity that hosts the toast, owns the progress dialog and is closed.
     */
    final AddPDFCatActivity activity;


    public final void onSuccess(Void aVoid) {
        Toast.makeText(activity, "Your Set Data Saved Successfully", Toast.LENGTH_SHORT).show();
        this.activity.dismissProgressDialog();
        this.activity.finish();
    }

    AddPdfCatSavedListener(AddPDFCatActivity activity) {
        this.activity = activity;
    }
}
