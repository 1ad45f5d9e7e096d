package com.braviria.techiapplib.course;

import android.view.View;

/**
 * The save tap is delegated entirely to AddPDFActivity.onSaveClick.
 */
final class AddPdfButtonClickListener implements View.OnClickListener {
    final AddPDFActivity activity;


    public final void onClick(View it) {
        this.activity.showDeleteDialog();
    }

    AddPdfButtonClickListener(AddPDFActivity activity) {
        this.activity = activity;
    }
}
