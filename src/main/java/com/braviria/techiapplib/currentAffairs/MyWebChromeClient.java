/*
 * Reports a WebView's page-load progress, a value from 0 to 100, to a ProgressListener and then
 * runs the default WebChromeClient handling. The listener is called without a null check, so a
 * non-null one must be passed in.
 */
package com.braviria.techiapplib.currentAffairs;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {
    private ProgressListener progressListener;

    public MyWebChromeClient(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressListener.onUpdateProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    public static interface ProgressListener {
        void onUpdateProgress(int progressValue);
    }
}
