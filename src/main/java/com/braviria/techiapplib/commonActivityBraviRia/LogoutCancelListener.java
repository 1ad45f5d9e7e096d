/*
 * Negative-button handler for the logout dialog; it does nothing, and the dialog closes on its own
 * when the button is tapped.
 */
package com.braviria.techiapplib.commonActivityBraviRia;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }

    LogoutCancelListener() {
    }
}
