/*
 * Forwards a row tap to the QuizAdapter's clickListener with the item at the position fixed when
 * this listener was built. Without a listener, the tap is ignored.
 */
package com.braviria.techiapplib.home;

import android.view.View;

class QuizClickListener implements View.OnClickListener {
   final int position;

   final QuizAdapter adapter;

   @Override
   public void onClick(View v) {
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onClick(adapter.items.get(position));
      }
   }

   QuizClickListener(QuizAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
