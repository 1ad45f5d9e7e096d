/*
 * Click listener that closes the CurrentAffairDisplayActivity handed to its constructor by calling
 * finish on it whenever any view is clicked.
 */
package com.braviria.techiapplib.thirdPartyCurrentAffairs;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final CurrentAffairDisplayActivity activity;

    FinishOnClickListener(CurrentAffairDisplayActivity currentAffairDisplayActivity) {
        this.activity = currentAffairDisplayActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
