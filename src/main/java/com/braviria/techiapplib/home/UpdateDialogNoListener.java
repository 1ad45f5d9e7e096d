/*
 * Holds an update dialog's title, message and flag, all fixed at construction. On a button tap, it
 * shows the dialog again through showUpdateDialog with these same values, but only when flag is
 * true; with flag false, the listener does nothing.
 */
package com.braviria.techiapplib.home;

import android.content.DialogInterface;

/**
 * Reopens the update dialog with the same title, message and flag.
 */
final class UpdateDialogNoListener implements DialogInterface.OnClickListener {
   final HomeNewActivityLiveClasses activity;
   final boolean flag;
   final String title;
   final String Message;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (this.flag) {
         activity.showUpdateDialog(this.title, this.Message, this.flag);
      }
   }

   UpdateDialogNoListener(HomeNewActivityLiveClasses activity, boolean flag, String title, String message) {
      this.activity = activity;
      this.flag = flag;
      this.title = title;
      this.Message = message;
   }
}
