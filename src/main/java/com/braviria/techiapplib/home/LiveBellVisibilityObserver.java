/*
 * Observes NavController values for HomeNewActivityLiveClasses and, on every change, calls the
 * activity's showAndHideBell so the bell's visibility is worked out again.
 */
package com.braviria.techiapplib.home;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

final class LiveBellVisibilityObserver implements Observer<NavController> {
   final HomeNewActivityLiveClasses activity;

   @Override
   public final void onChanged(NavController destination) {
      this.activity.showAndHideBell();
   }

   LiveBellVisibilityObserver(HomeNewActivityLiveClasses activity) {
      this.activity = activity;
   }
}
