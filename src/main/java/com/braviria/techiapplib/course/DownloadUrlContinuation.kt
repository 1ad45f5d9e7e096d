/*
 * Turns a finished Firebase Storage upload into a request for the stored object's download URL, so
 * callers can chain upload and URL lookup. If the upload failed with an exception, that exception
 * is rethrown, which fails the chained task.
 */
package com.braviria.techiapplib.course

import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

internal class DownloadUrlContinuation(private val storageReference: StorageReference) :
    Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
    override fun then(task: Task<UploadTask.TaskSnapshot>): Task<Uri> {
        if (!task.isSuccessful) {
            task.exception?.let {
                throw it
            }
        }
        return storageReference.downloadUrl
    }

}
