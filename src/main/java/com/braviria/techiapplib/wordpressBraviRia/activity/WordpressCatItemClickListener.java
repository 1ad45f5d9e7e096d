/*
 * Opens the post list for a tapped category: the adapter calls onClick with the chosen category,
 * and the listener starts the post list screen from the activity it holds.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.content.Intent;

import com.braviria.techiapplib.models.Categories;
import com.braviria.techiapplib.wordpressBraviRia.adapter.CatAdapterWordpress;

class WordpressCatItemClickListener implements CatAdapterWordpress.onDoneClick {

    final WordpressCatListActivity activity;

    WordpressCatItemClickListener(WordpressCatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Categories category) {
        Intent i = new Intent(activity, WordpressPostListActivity.class);
        // The numeric id is sent as a string under the "CatId" extra.
        i.putExtra("CatId", String.valueOf(category.getId()));

        activity.startActivity(i);
    }
}
