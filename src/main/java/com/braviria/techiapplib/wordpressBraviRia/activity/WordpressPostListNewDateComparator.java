/*
 * Sorts posts newest first by their yyyy-MM-dd HH:mm:ss date: both dates go through parseDateTime
 * and the Date.compareTo result is negated, so a later post comes first.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import com.braviria.techiapplib.models.Posts;

import java.util.Comparator;

class WordpressPostListNewDateComparator implements Comparator<Posts> {

    final WordpressPostListActivityNewUnderDev activity;

    WordpressPostListNewDateComparator(WordpressPostListActivityNewUnderDev activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Posts o1, Posts o2) {
        return -activity.parseDateTime(o1.getDate()).compareTo(activity.parseDateTime(o2.getDate()));
    }
}
