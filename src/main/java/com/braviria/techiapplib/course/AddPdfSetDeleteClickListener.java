/*
 * Relays each click to the AddPDFSetActivity given at construction. The view argument is not read,
 * so the same instance works for any view.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class AddPdfSetDeleteClickListener implements View.OnClickListener {
    final AddPDFSetActivity activity;


    /**
     * The delete tap is handed to AddPDFSetActivity.showDeleteDialog.
     */
    public final void onClick(View it) {

        activity.showDeleteDialog();
    }

    AddPdfSetDeleteClickListener(AddPDFSetActivity activity) {
        this.activity = activity;
    }
}
