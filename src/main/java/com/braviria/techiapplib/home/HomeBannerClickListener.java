package com.braviria.techiapplib.home;

import com.braviria.techiapplib.CustomAdapter;

class HomeBannerClickListener implements CustomAdapter.onClick {
   final HomeAdapter adapter;

   @Override
   public void onClick(int position) {
      // clickListener is not null-checked, so it must be set before any banner is clicked.
      this.adapter.clickListener.onClickBanner(position);
   }

   HomeBannerClickListener(HomeAdapter adapter) {
      this.adapter = adapter;
   }
}
