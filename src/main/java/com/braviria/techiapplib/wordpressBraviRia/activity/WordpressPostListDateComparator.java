/*
 * Orders posts newest first for the older list screen: each date goes through the activity's
 * parseDate, and Date.compareTo is negated so that later dates sort earlier.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import com.braviria.techiapplib.models.Posts;

import java.util.Comparator;

class WordpressPostListDateComparator implements Comparator<Posts> {

    final WordpressPostListActivity activity;

    WordpressPostListDateComparator(WordpressPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Posts o1, Posts o2) {
        return -activity.parseDate(o1.getDate()).compareTo(activity.parseDate(o2.getDate()));
    }
}
