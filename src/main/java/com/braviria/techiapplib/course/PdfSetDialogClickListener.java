/*
 * Dialog button listener that calls the activity's deleteSetModel; it ignores which button was
 * pressed, so it fires for whichever button it is attached to.
 */
package com.braviria.techiapplib.course;

import android.content.DialogInterface;

final class PdfSetDialogClickListener implements DialogInterface.OnClickListener {
    final AddPDFSetActivity activity;

    PdfSetDialogClickListener(AddPDFSetActivity addPDFSetActivity) {
        this.activity = addPDFSetActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.deleteSetModel();
    }
}
