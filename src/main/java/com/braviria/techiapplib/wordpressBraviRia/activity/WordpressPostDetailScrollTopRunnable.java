/*
 * Smoothly scrolls the detail screen's nested scroll view back to the top, to offset (0, 0),
 * whenever the runnable runs.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

class WordpressPostDetailScrollTopRunnable implements Runnable {

    final WordpressPostDetailActivity activity;

    WordpressPostDetailScrollTopRunnable(WordpressPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nestedScrollView.smoothScrollTo(0, 0);
    }
}
