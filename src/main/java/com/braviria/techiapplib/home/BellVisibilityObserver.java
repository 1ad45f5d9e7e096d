/*
 * Observes NavController values and, on each change, asks the owning HomeNewActivity to run
 * showAndHideBell, so the bell's visibility is worked out again whenever the controller changes.
 */
package com.braviria.techiapplib.home;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

final class BellVisibilityObserver implements Observer<NavController> {
   final HomeNewActivity activity;

   @Override
   public final void onChanged(NavController destination) {
      this.activity.showAndHideBell();
   }

   BellVisibilityObserver(HomeNewActivity activity) {
      this.activity = activity;
   }
}
