/*
 * Sets the notification bell layout of HomeNewActivityLiveClasses to VISIBLE when findHomeFragment
 * returns a fragment, and to GONE when it returns null. Both lookups happen on each call to run,
 * so the result follows the activity's state at that moment.
 */
package com.braviria.techiapplib.home;

import android.view.View;
import android.widget.RelativeLayout;

final class LiveLayoutVisibilityRunnable implements Runnable {
   final HomeNewActivityLiveClasses activity;

   @Override
   public final void run() {
      // Shows the bell only while a home fragment exists. A null layout is left alone.
      if (this.activity.findHomeFragment() == null) {
         RelativeLayout layout = this.activity.getRelativeLayoutNotification();
         if (layout != null) {
            // GONE takes the bell out of the layout, not just out of sight.
            layout.setVisibility(View.GONE);
         }
      } else {
         RelativeLayout layout = this.activity.getRelativeLayoutNotification();
         if (layout != null) {
            layout.setVisibility(View.VISIBLE);
         }
      }
   }

   LiveLayoutVisibilityRunnable(HomeNewActivityLiveClasses activity) {
      this.activity = activity;
   }
}
