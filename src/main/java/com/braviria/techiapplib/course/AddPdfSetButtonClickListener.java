package com.braviria.techiapplib.course;

import android.view.View;

final class AddPdfSetButtonClickListener implements View.OnClickListener {
    final AddPDFSetActivity activity;


    /**
     * The save tap is delegated entirely to AddPDFSetActivity.onSaveClick.
     */
    public final void onClick(View it) {

        activity.showDeleteDialog();
    }

    AddPdfSetButtonClickListener(AddPDFSetActivity activity) {
        this.activity = activity;
    }
}
