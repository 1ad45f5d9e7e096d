/*
 * Turns a click on a section's more control into onCurrentAffairsClickMore on the HomeAdapter's
 * clickListener, when one is set.
 */
package com.braviria.techiapplib.home;

import android.view.View;

class HomeSectionMoreClickListener implements View.OnClickListener {
   final HomeAdapter adapter;

   @Override
   public void onClick(View v) {
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onCurrentAffairsClickMore();
      }
   }

   HomeSectionMoreClickListener(HomeAdapter adapter) {
      this.adapter = adapter;
   }
}
