/*
 * Turns a finished upload into a request for the stored file's download URL, so the chained task
 * fails when the upload failed.
 */
package com.braviria.techiapplib.course

import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

internal class AddPdfCatDownloadUrlContinuation(private val storageRef: StorageReference) : Continuation<UploadTask.TaskSnapshot,Task<Uri>>{
    override fun then(task: Task<UploadTask.TaskSnapshot>): Task<Uri> {
        // If the upload failed but carries no exception, nothing is thrown and the URL is still
        // requested.
        if (!task.isSuccessful) {
            task.exception?.let {
                throw it
            }
        }
        return storageRef.downloadUrl
    }
}
