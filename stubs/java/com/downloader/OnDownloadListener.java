// Stand-in for PRDownloader (not served): the outcome of a download.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
