/*
 * Handles a dialog button by asking AddPDFCatActivity to delete the category, whatever button
 * index arrives, since the index is ignored.
 */
package com.braviria.techiapplib.course;

import android.content.DialogInterface;

final class AddPdfCatDialogListener implements DialogInterface.OnClickListener {
    final AddPDFCatActivity activity;


    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.deleteCategory();
    }

    AddPdfCatDialogListener(AddPDFCatActivity activity) {
        this.activity = activity;
    }
}
