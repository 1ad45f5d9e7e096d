// Stand-in for PRDownloader (not served): progress of a download.
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
