/*
 * Turns a view click into a call on the AddPDFCatActivity given at construction. The clicked view
 * is not read, so one instance can serve any view.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class AddPdfCatDeleteClickListener implements View.OnClickListener {
    final AddPDFCatActivity activity;


    /**
     * The delete tap is handed to AddPDFCatActivity.showDeleteDialog.
     */
    public final void onClick(View it) {

        activity.showDeleteDialog();
    }

    AddPdfCatDeleteClickListener(AddPDFCatActivity activity) {
        this.activity = activity;
    }
}
