package com.braviria.techiapplib;

import android.content.DialogInterface;

/**
 * Dialog button handler that starts rating through the activity's homeOperations, whichever button
 * index arrives.
 */
class RateAppDialogClickListener implements DialogInterface.OnClickListener {
    final HomeBaseActivty activity;

    RateAppDialogClickListener(final HomeBaseActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.activity.homeOperations.rateApp();
    }
}
