package com.braviria.techiapplib.wordpressBraviRia.activity;

import com.braviria.techiapplib.models.Posts;

import java.util.Comparator;

/**
 * Newest first by the dd-MM-yyyy date held in each slug. A slug that does not parse makes compare
 * throw.
 */
class WordpressPostListNewSlugComparator implements Comparator<Posts> {

    final WordpressPostListActivityNewUnderDev activity;

    WordpressPostListNewSlugComparator(WordpressPostListActivityNewUnderDev activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Posts o1, Posts o2) {
        return -activity.parseDayMonthYear(o1.getSlug()).compareTo(activity.parseDayMonthYear(o2.getSlug()));
    }
}
