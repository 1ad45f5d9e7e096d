package com.braviria.techiapplib.course;

import android.content.DialogInterface;

import com.braviria.techiapplib.models.pdf.PdfCatModel;

final class PdfCatDialogListener implements DialogInterface.OnClickListener {
    final PdfCatActivity activity;
    final PdfCatModel model;


    /**
     * Index 0 passes the whole model to openCategoryEditor. Indexes 1 and 2 pass only the id to
     * openPdfList and openVideoList. Others do nothing.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.activity.openCategoryEditor(this.model);
        } else if (which == 1) {
            this.activity.openPdfList(this.model.getId());

        } else if (which == 2) {
            this.activity.openVideoList(this.model.getId());
        }
    }

    PdfCatDialogListener(PdfCatActivity activity, PdfCatModel model) {
        this.activity = activity;
        this.model = model;
    }
}
