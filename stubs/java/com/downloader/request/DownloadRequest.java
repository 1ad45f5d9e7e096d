// Stand-in for PRDownloader (not served): one download, through a ".part" file renamed when complete; progress while the size is known.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public int start(OnDownloadListener onDownloadListener) {
        // Ids come from a process-wide counter starting at 1, so starting the same URL, folder and
        // file name twice gives two different ids; the real PRDownloader derives the id from the
        // URL, folder and file name, so repeats of one download share an id.
        int id = NEXT_ID.getAndIncrement();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File target = new File(dirPath, fileName);
            File part = new File(dirPath, fileName + ".part");
            try {
                download(target, part, main);
                main.post(onDownloadListener::onDownloadComplete);
            } catch (IOException e) {
                Log.w("PRDownloader", "Download of " + url + " failed", e);
                part.delete();
                main.post(() -> onDownloadListener.onError(new Error()));
            }
        }, "PRDownloader-" + id).start();
        return id;
    }

    private void download(File target, File part, Handler main) throws IOException {
        target.getParentFile().mkdirs();
        URLConnection connection = new URL(url).openConnection();
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
        }
        long total = connection.getContentLengthLong();
        long current = 0;
        long reportedPercent = -1;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                if (onProgressListener != null && total > 0 && current * 100 / total != reportedPercent) {
                    reportedPercent = current * 100 / total;
                    Progress progress = new Progress(current, total);
                    main.post(() -> onProgressListener.onProgress(progress));
                }
            }
        }
        if (!part.renameTo(target)) {
            throw new IOException("Cannot move " + part + " to " + target);
        }
    }
}
