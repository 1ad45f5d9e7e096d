/*
 * A dialog button handler that does nothing, and the single INSTANCE can be shared because the
 * class holds no state.
 */
package com.braviria.techiapplib.course;

import android.content.DialogInterface;

final class NoOpPdfDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpPdfDialogListener INSTANCE = new NoOpPdfDialogListener();


    public final void onClick(DialogInterface dialog, int which) {
    }

    NoOpPdfDialogListener() {
    }
}
