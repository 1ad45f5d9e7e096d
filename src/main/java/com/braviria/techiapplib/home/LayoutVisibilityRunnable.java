/*
 * Sets the notification bell layout of HomeNewActivity to VISIBLE or GONE, depending on whether
 * the activity currently holds a home fragment. Both the fragment and the layout are read each
 * time run is called, so the result follows the activity's state at that moment, not when the
 * runnable was built.
 */
package com.braviria.techiapplib.home;

import android.view.View;
import android.widget.RelativeLayout;

final class LayoutVisibilityRunnable implements Runnable {
   final HomeNewActivity activity;

   @Override
   public final void run() {
      // The bell shows only while a home fragment exists. A null layout is skipped.
      if (this.activity.getHomeFragment() == null) {
         RelativeLayout layout = this.activity.getRelativeLayoutNotification();
         if (layout != null) {
            // GONE rather than INVISIBLE, so the hidden bell takes no layout space.
            layout.setVisibility(View.GONE);
         }
      } else {
         RelativeLayout layout = this.activity.getRelativeLayoutNotification();
         if (layout != null) {
            layout.setVisibility(View.VISIBLE);
         }
      }
   }

   LayoutVisibilityRunnable(HomeNewActivity activity) {
      this.activity = activity;
   }
}
