/*
 * Success callback for a delete task from AddPDFSetActivity: it shows a short toast with the same
 * PDF wording as the other delete listeners, dismisses the progress dialog and finishes the
 * activity.
 */
package com.braviria.techiapplib.course;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

final class AddPdfSetDeleteListener implements OnSuccessListener<Void> {
    final AddPDFSetActivity activity;


    public final void onSuccess(Void aVoid) {
        Toast.makeText(activity, "Your PDF Delete Successfully", Toast.LENGTH_SHORT).show();
        this.activity.dismissProgressDialog();
        this.activity.finish();
    }

    AddPdfSetDeleteListener(AddPDFSetActivity activity) {
        this.activity = activity;
    }
}
