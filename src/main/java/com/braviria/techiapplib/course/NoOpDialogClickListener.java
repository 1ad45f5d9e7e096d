/*
 * A single shared listener for dialog buttons that need no action of their own; onClick ignores
 * its arguments and returns.
 */
package com.braviria.techiapplib.course;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    NoOpDialogClickListener() {
    }
}
