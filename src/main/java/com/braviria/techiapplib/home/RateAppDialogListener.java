package com.braviria.techiapplib.home;

import android.content.DialogInterface;

final class RateAppDialogListener implements DialogInterface.OnClickListener {
   final HomeNewActivityLiveClasses classes;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      classes.getHomeOperations().rateApp();
   }

   RateAppDialogListener(HomeNewActivityLiveClasses classes) {
      this.classes = classes;
   }
}
