/*
 * Handles the option picked in a dialog for one PDF row of PDFListActivity: index 0 downloads that
 * PDF, index 1 opens it for editing, and any other index does nothing.
 */
package com.braviria.techiapplib.course;

import android.content.DialogInterface;

import com.braviria.techiapplib.models.pdf.PdfModel;

final class PdfListDialogListener implements DialogInterface.OnClickListener {
    final PDFListActivity activity;
    final PdfModel model;


    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            // The name and URL come from the row model, but the set id comes from the activity.
            this.activity.downloadPDF(this.model.getPdfName(), this.activity.getSetID(), this.model.getPdfUrl());
        } else if (which == 1) {
            this.activity.editPDFActivity(this.model);
        }

    }

    PdfListDialogListener(PDFListActivity activity, PdfModel model) {
        this.activity = activity;
        this.model = model;
    }
}
