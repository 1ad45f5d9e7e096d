/*
 * Dialog button listener that ignores which button was pressed and calls rateApp on the activity's
 * home operations object.
 */
package com.braviria.techiapplib.home;

import android.content.DialogInterface;

final class RateAppDialogListener implements DialogInterface.OnClickListener {
   final HomeNewActivityLiveClasses activity;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      activity.getHomeOperations().rateApp();
   }

   RateAppDialogListener(HomeNewActivityLiveClasses activity) {
      this.activity = activity;
   }
}
