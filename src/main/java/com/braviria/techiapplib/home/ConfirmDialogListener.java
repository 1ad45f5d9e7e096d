package com.braviria.techiapplib.home;

import android.content.DialogInterface;

/**
 * Reopens the confirm dialog with the same title, message and flag.
 */
final class ConfirmDialogListener implements DialogInterface.OnClickListener {
   final HomeNewActivityLiveClasses classes;
   final boolean flag;
   final String title;
   final String Message;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Only a true flag reopens the dialog. With false, the click does nothing here.
      if (this.flag) {
         classes.showUpdateDialog(this.title, this.Message, this.flag);
      }
   }

   ConfirmDialogListener(HomeNewActivityLiveClasses classes, boolean flag, String title, String message) {
      this.classes = classes;
      this.flag = flag;
      this.title = title;
      this.Message = message;
   }
}
