/*
 * Toggles whether the shown post is a favorite. The activity's isFavorite flag picks the branch,
 * and each branch swaps the star icon, updates the database and flips the flag.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.view.View;

import com.braviria.techiapplib.R;

class WordpressPostFavoriteClickListener implements View.OnClickListener {

    final WordpressPostDetailActivity activity;

    WordpressPostFavoriteClickListener(WordpressPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.isFavorite ) {
            this.activity.favButton.setImageResource(R.drawable.ic_star_blank);
            // Removal is keyed by the post id as a string, while adding stores the whole post.
            this.activity.dbHandler.removeFav(String.valueOf(this.activity.post.getId()));
            this.activity.isFavorite = false;
        } else {
            this.activity.favButton.setImageResource(R.drawable.ic_star_fill);
            this.activity.dbHandler.addFavPostToDB(this.activity.post);
            this.activity.isFavorite = true;
        }
    }
}
