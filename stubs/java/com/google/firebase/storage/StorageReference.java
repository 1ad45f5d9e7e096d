// Stand-in for Firebase Storage (not served): a path under the local storage folder.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /**
     * This only joins the parts with '/', with no checks. Firebase Storage rejects an empty path
     * with IllegalArgumentException and normalizes repeated slashes.
     */
    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public UploadTask putFile(Uri uri) {
        UploadTask upload = new UploadTask();
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = FirebaseStorage.file(path);
            file.getParentFile().mkdirs();
            try (InputStream in = FirebaseStorage.application().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                file.delete();
                upload.source.setException(e);
                return;
            }
            upload.source.setResult(new UploadTask.TaskSnapshot());
        });
        return upload;
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = FirebaseStorage.file(path);
            if (file.isFile()) {
                source.setResult(Uri.fromFile(file));
            } else {
                source.setException(new FirebaseException("Object does not exist at location."));
            }
        });
        return source.getTask();
    }
}
