/*
 * On a click, fetches HomeNewActivity's home fragment and asks it to move to the notice board. A
 * null fragment makes the click a no-op.
 */
package com.braviria.techiapplib.home;

import android.view.View;

final class NoticeBoardClickListener implements View.OnClickListener {
   final HomeNewActivity activity;

   @Override
   public final void onClick(View v) {
      HomeFragment homeFragment = this.activity.getHomeFragment();
      if (homeFragment != null) {
         homeFragment.moveToNoticeBoard();
      }
   }

   NoticeBoardClickListener(HomeNewActivity activity) {
      this.activity = activity;
   }
}
