package com.braviria.techiapplib.home;

import android.widget.RelativeLayout;

final class LayoutVisibilityRunnable implements Runnable {
   final HomeNewActivity activity;

   @Override
   public final void run() {
      // The bell shows only while a home fragment exists. 8 is View.GONE and 0 is View.VISIBLE. A
      // null bellLayout is skipped.
      if (this.activity.getHomeFragment() == null) {
         RelativeLayout layout = this.activity.getRelativeLayoutNotification();
         if (layout != null) {
            layout.setVisibility(8);
         }
      } else {
         RelativeLayout layout = this.activity.getRelativeLayoutNotification();
         if (layout != null) {
            layout.setVisibility(0);
         }
      }
   }

   LayoutVisibilityRunnable(HomeNewActivity activity) {
      this.activity = activity;
   }
}
