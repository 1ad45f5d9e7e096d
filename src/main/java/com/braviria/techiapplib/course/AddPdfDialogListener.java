/*
 * Handles a dialog button by asking AddPDFActivity to delete the PDF; both the dialog and the
 * button index are ignored.
 */
package com.braviria.techiapplib.course;

import android.content.DialogInterface;

final class AddPdfDialogListener implements DialogInterface.OnClickListener {
    final AddPDFActivity activity;


    public final void onClick(DialogInterface dialog, int which) {
        activity.deletePdf();
    }

    AddPdfDialogListener(AddPDFActivity activity) {
        this.activity = activity;
    }
}
