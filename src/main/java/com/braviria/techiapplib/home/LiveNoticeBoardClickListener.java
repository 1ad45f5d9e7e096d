/*
 * On a click, looks up the home fragment of HomeNewActivityLiveClasses and asks it to move to the
 * notice board. If findHomeFragment returns null, the click does nothing.
 */
package com.braviria.techiapplib.home;

import android.view.View;

final class LiveNoticeBoardClickListener implements View.OnClickListener {
   final HomeNewActivityLiveClasses activity;

   @Override
   public final void onClick(View v) {
      HomeFragment homeFragment = this.activity.findHomeFragment();
      if (homeFragment != null) {
         homeFragment.moveToNoticeBoard();
      }
   }

   LiveNoticeBoardClickListener(HomeNewActivityLiveClasses activity) {
      this.activity = activity;
   }
}
