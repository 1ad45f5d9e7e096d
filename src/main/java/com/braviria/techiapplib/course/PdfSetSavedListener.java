/*
 * Runs after a set save task succeeds: shows a short confirmation, dismisses the activity's
 * progress dialog and finishes the activity. As an OnSuccessListener it is called only on success,
 * never on failure.
 */
package com.braviria.techiapplib.course;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

final class PdfSetSavedListener implements OnSuccessListener<Void> {
    final AddPDFSetActivity activity;

    @Override
    public final void onSuccess(Void voidR) {
        Toast.makeText(this.activity, "Your Set Data Saved Successfully", Toast.LENGTH_SHORT).show();
        this.activity.dismissProgressDialog();
        this.activity.finish();
    }

    PdfSetSavedListener(AddPDFSetActivity addPDFSetActivity) {
        this.activity = addPDFSetActivity;
    }
}
