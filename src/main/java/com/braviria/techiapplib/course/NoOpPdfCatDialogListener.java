/*
 * A dialog button handler that does nothing, and the single INSTANCE can be shared freely because
 * the class holds no state.
 */
package com.braviria.techiapplib.course;

import android.content.DialogInterface;

final class NoOpPdfCatDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpPdfCatDialogListener INSTANCE = new NoOpPdfCatDialogListener();


    public final void onClick(DialogInterface dialog, int which) {
    }

    NoOpPdfCatDialogListener() {
    }
}
