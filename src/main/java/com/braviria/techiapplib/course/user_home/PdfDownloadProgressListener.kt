/*
 * Updates the fragment's download progress bar from download progress callbacks, turning byte
 * counts into a whole percentage.
 */
package com.braviria.techiapplib.course.user_home

import android.widget.ProgressBar

import com.downloader.OnProgressListener
import com.downloader.Progress
import com.braviria.techiapplib.R

class PdfDownloadProgressListener(private val fragment: PDFListFragment) : OnProgressListener {
    override fun onProgress(progress: Progress?) {
        // Nothing to show once the user has left the screen.
        if (fragment.activity == null) return
        val downloadedBytes = progress!!.currentBytes
        val totalBytes = progress.totalBytes

        // Truncating Long division: 50 of 200 bytes gives 100 - 150*100/200 = 100 - 75 = 25, and 1
        // of 3 gives 100 - 66 = 34. A result of 0 leaves the bar unchanged.
        val percentProgress = 100 - (totalBytes - downloadedBytes) * 100 / totalBytes
        if (percentProgress > 0 && percentProgress <= 100) {
            fragment.requireView().findViewById<ProgressBar>(R.id.downloadProgress).progress =
                percentProgress.toInt()
        }

    }
}
