/*
 * Relays clicks to the AddPDFActivity passed to the constructor. It never reads which view was
 * clicked, so it can be attached to any view.
 */
package com.braviria.techiapplib.course;

import android.view.View;

/**
 * The delete tap is handed to AddPDFActivity.showDeleteDialog.
 */
final class AddPdfDeleteClickListener implements View.OnClickListener {
    final AddPDFActivity activity;


    public final void onClick(View it) {
        this.activity.showDeleteDialog();
    }

    AddPdfDeleteClickListener(AddPDFActivity activity) {
        this.activity = activity;
    }
}
