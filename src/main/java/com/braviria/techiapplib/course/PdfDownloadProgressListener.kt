/*
 * Converts download progress into a percentage for the downloadProgress bar in PDFListActivity.
 */
package com.braviria.techiapplib.course

import android.widget.ProgressBar
import com.downloader.OnProgressListener
import com.downloader.Progress
import com.braviria.techiapplib.R

internal class PdfDownloadProgressListener(private val activity: PDFListActivity): OnProgressListener {
    override fun onProgress(progress: Progress) {
        // Integer math: 200 total bytes with 50 done gives 100 - 150*100/200 = 25; 3 total with 1
        // done gives 100 - 66 = 34.
        val progressPercent: Long = 100 - (progress.totalBytes - progress.currentBytes) * 100 / progress.totalBytes

        if (progressPercent > 0 && progressPercent <= 100) {
            // update the download progress bar
            activity.findViewById<ProgressBar>(R.id.downloadProgress).progress = progressPercent.toInt()
        }
    }
}
