/*
 * A do-nothing dialog button listener with no state, exposed as one shared instance so callers
 * need not allocate a new one per dialog.
 */
package com.braviria.techiapplib.course;

import android.content.DialogInterface;

final class NoOpVideoDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpVideoDialogListener instance = new NoOpVideoDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    NoOpVideoDialogListener() {
    }
}
