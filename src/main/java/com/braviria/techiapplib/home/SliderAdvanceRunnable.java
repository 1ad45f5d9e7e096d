/*
 * Moves the banner slider one page forward, keeping the current index in the adapter's
 * selectedIndex so it carries over between runs.
 */
package com.braviria.techiapplib.home;

class SliderAdvanceRunnable implements Runnable {
   final HomeAdapter adapter;

   final HomeAdapter.SliderViewHolder holder;

   @Override
   public void run() {
      // Wrap around to the first banner after the last one
      if (this.adapter.selectedIndex == this.adapter.bannerCount - 1) {
         this.adapter.selectedIndex = 0;
      } else {
         ++this.adapter.selectedIndex;
      }

      // With bannerCount 3 the index runs 0, 1, 2, 0; passing true animates the page change.
      this.holder.viewPager.setCurrentItem(this.adapter.selectedIndex, true);
   }

   SliderAdvanceRunnable(HomeAdapter adapter, HomeAdapter.SliderViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
