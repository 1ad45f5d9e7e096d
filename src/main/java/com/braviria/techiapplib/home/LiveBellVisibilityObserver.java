package com.braviria.techiapplib.home;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

final class LiveBellVisibilityObserver implements Observer<NavController> {
   final HomeNewActivityLiveClasses classes;

   @Override
   public final void onChanged(NavController destination) {
      this.classes.showAndHideBell();
   }

   LiveBellVisibilityObserver(HomeNewActivityLiveClasses classes) {
      this.classes = classes;
   }
}
