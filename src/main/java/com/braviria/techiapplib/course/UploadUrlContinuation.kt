/*
 * Chained after a storage upload, it turns the finished upload into a request for the download URL
 * of the uploaded file and passes any upload error on.
 */
package com.braviria.techiapplib.course

import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

internal class UploadUrlContinuation(private val ref: StorageReference): Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
    override fun then(task: Task<UploadTask.TaskSnapshot>): Task<Uri> {
        // A failed upload that carries an exception rethrows it, so the chained task fails with
        // that error instead of asking for a URL.
        if (!task.isSuccessful) {
            task.exception?.let {
                throw it
            }
        }

        return ref.downloadUrl
    }
}
