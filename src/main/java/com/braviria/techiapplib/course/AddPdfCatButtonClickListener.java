package com.braviria.techiapplib.course;

import android.view.View;

final class AddPdfCatButtonClickListener implements View.OnClickListener {
    final AddPDFCatActivity activity;


    /**
     * The save tap is delegated entirely to AddPDFCatActivity.onSaveClick.
     */
    public final void onClick(View it) {

        activity.showDeleteDialog();
    }

    AddPdfCatButtonClickListener(AddPDFCatActivity activity) {
        this.activity = activity;
    }
}
