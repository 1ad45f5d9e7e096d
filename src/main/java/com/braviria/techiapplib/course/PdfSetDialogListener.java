package com.braviria.techiapplib.course;

import android.content.DialogInterface;

import com.braviria.techiapplib.models.pdf.PdfSetModel;

final class PdfSetDialogListener implements DialogInterface.OnClickListener {
    final PDFSetActivity activity;
    final PdfSetModel model;


    /**
     * Option 0 passes only the set id to openAction. Option 1 opens the whole set model for editing.
     * Other indexes do nothing.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.activity.openAction(this.model.getId());
        } else if (which == 1) {
            this.activity.openEditSet(this.model);
        }
    }

    PdfSetDialogListener(PDFSetActivity activity, PdfSetModel model) {
        this.activity = activity;
        this.model = model;
    }
}
