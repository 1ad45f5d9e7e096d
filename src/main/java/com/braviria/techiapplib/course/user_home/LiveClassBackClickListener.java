/*
 * Sends a tap on the back control to the live class category activity's own back handling, so it
 * acts like the system back key.
 */
package com.braviria.techiapplib.course.user_home;

import android.view.View;

final class LiveClassBackClickListener implements View.OnClickListener {
  final LiveClassCatActivity activity;

  public final void onClick(View v) {
    this.activity.onBackPressed();
  }

  LiveClassBackClickListener(LiveClassCatActivity activity) {
    this.activity = activity;
  }
}
