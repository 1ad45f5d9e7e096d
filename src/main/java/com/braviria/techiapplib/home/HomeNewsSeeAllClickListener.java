/*
 * Passes a click on to the adapter's clickListener as onCurrentAffairsClickMore.
 */
package com.braviria.techiapplib.home;

import android.view.View;

class HomeNewsSeeAllClickListener implements View.OnClickListener {
   final HomeAdapter adapter;

   @Override
   public void onClick(View v) {
      // The field is read at click time, so a listener set after construction is still used. With
      // none set, the click is dropped instead of throwing.
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onCurrentAffairsClickMore();
      }
   }

   HomeNewsSeeAllClickListener(HomeAdapter adapter) {
      this.adapter = adapter;
   }
}
