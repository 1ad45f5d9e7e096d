package com.braviria.techiapplib.home;

import android.view.View;

class HomeBannerMoreClickListener implements View.OnClickListener {
   final HomeAdapter adapter;

   @Override
   public void onClick(View it) {
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onCurrentAffairsClickMore();
      }
   }

   HomeBannerMoreClickListener(HomeAdapter adapter) {
      this.adapter = adapter;
   }
}
