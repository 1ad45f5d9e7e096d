/*
 * Receives a TestItem tapped in TestAdapter and passes only its id to the HomeAdapter's
 * clickListener through onClickTest. The call is skipped when no listener is set.
 */
package com.braviria.techiapplib.home;

import com.braviria.techiapplib.models.homeModel.TestItem;

class HomeTestClickListener implements TestAdapter.onClickInterface {
   final HomeAdapter adapter;

   @Override
   public void onClick(TestItem item) {
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onClickTest(item.getId());
      }
   }

   HomeTestClickListener(HomeAdapter adapter) {
      this.adapter = adapter;
   }
}
