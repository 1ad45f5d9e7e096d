/*
 * Success callback for a save task from AddPDFActivity: it shows a short toast, dismisses the
 * activity's progress dialog, then finishes the activity.
 */
package com.braviria.techiapplib.course;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * 保存之后监听器
 */
final class AddPdfSavedListener implements OnSuccessListener<Void> {
    /**
     * The activity that hosts the toast, owns the progress dialog and is closed.
     */
    final AddPDFActivity activity;


    public final void onSuccess(Void aVoid) {
        Toast.makeText(activity, "Your PDF Saved Successfully", Toast.LENGTH_SHORT).show();
        this.activity.dismissProgressDialog();
        this.activity.finish();
    }

    AddPdfSavedListener(AddPDFActivity activity) {
        this.activity = activity;
    }
}
