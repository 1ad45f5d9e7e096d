/*
 * Passes a tapped banner's setId straight to the HomeAdapter's clickListener through
 * onClickBanner.
 */
package com.braviria.techiapplib.home;

import com.braviria.techiapplib.CustomAdapter;

class HomeBannerClickListener implements CustomAdapter.onClick {
   final HomeAdapter adapter;

   @Override
   public void onClick(int setId) {
      // No null check guards this call, so clickListener must be set before any banner is tapped.
      this.adapter.clickListener.onClickBanner(setId);
   }

   HomeBannerClickListener(HomeAdapter adapter) {
      this.adapter = adapter;
   }
}
