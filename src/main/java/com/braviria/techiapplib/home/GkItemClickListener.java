/*
 * Forwards a row tap to the GKAdapter's clickListener with the item at the position captured when
 * this listener was built. When no listener is set, taps are ignored.
 */
package com.braviria.techiapplib.home;

import android.view.View;

class GkItemClickListener implements View.OnClickListener {
   final int position;

   final GKAdapter adapter;

   @Override
   public void onClick(View v) {
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onClick(adapter.items.get(position));
      }
   }

   GkItemClickListener(GKAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
