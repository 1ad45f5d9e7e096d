package com.braviria.techiapplib.home;

import android.widget.RelativeLayout;

final class LiveLayoutVisibilityRunnable implements Runnable {
   final HomeNewActivityLiveClasses classes;

   @Override
   public final void run() {
      // Shows the bell only while a home fragment exists. 8 is View.GONE and 0 is View.VISIBLE. A
      // null bellLayout is left alone.
      if (this.classes.findHomeFragment() == null) {
         RelativeLayout layout = this.classes.getRelativeLayoutNotification();
         if (layout != null) {
            layout.setVisibility(8);
         }
      } else {
         RelativeLayout layout = this.classes.getRelativeLayoutNotification();
         if (layout != null) {
            layout.setVisibility(0);
         }
      }
   }

   LiveLayoutVisibilityRunnable(HomeNewActivityLiveClasses classes) {
      this.classes = classes;
   }
}
