/*
 * Receives a post tapped in the news list and hands its rendered title and rendered content, as
 * two strings, to the HomeAdapter's clickListener through onClickCurrentAffairs. With a null
 * listener, the tap is dropped.
 */
package com.braviria.techiapplib.home;

import com.braviria.techiapplib.models.WordpressRestAPI.PostData;

class HomeNewsPostClickListener implements NewsListAdapterWordpress.interfaceOnClickPost {
   final HomeAdapter adapter;

   @Override
   public void onClickPost(PostData item) {
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onClickCurrentAffairs(item.getTitle().getRendered(), item.getContent().getRendered());
      }
   }

   HomeNewsPostClickListener(HomeAdapter adapter) {
      this.adapter = adapter;
   }
}
