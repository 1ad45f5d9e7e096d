/*
 * Button handler for the update prompt. When the update is forced, any button press opens the same
 * prompt again with the same message; otherwise the press does nothing here.
 */
package com.braviria.techiapplib;

import android.content.DialogInterface;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    final HomeBaseActivty activity;
    final boolean forceUpdate;
    final String message;

    UpdateDialogClickListener(final HomeBaseActivty activity, final boolean forceUpdate, final String message) {
        this.activity = activity;
        this.forceUpdate = forceUpdate;
        this.message = message;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        if (this.forceUpdate) {
            this.activity.showUpdateDialog(this.message, this.forceUpdate);
        }
    }
}
