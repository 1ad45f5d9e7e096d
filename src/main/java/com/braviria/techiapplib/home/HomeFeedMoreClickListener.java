/*
 * Turns a click on the feed's more control into onCurrentAffairsClickMore on the HomeAdapter's
 * clickListener, and does nothing when no listener is set.
 */
package com.braviria.techiapplib.home;

import android.view.View;

class HomeFeedMoreClickListener implements View.OnClickListener {
   final HomeAdapter adapter;

   @Override
   public void onClick(View v) {
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onCurrentAffairsClickMore();
      }
   }

   HomeFeedMoreClickListener(HomeAdapter adapter) {
      this.adapter = adapter;
   }
}
