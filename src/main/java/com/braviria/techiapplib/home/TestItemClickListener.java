/*
 * Forwards a row tap to the TestAdapter's listener with the TestItem at the position fixed when
 * this listener was built. When no listener is set, taps are ignored.
 */
package com.braviria.techiapplib.home;

import android.view.View;

class TestItemClickListener implements View.OnClickListener {
   final int position;

   final TestAdapter adapter;

   @Override
   public void onClick(View v) {
      if (this.adapter.listener != null) {
         this.adapter.listener.onClick(adapter.items.get(position));
      }
   }

   TestItemClickListener(TestAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
