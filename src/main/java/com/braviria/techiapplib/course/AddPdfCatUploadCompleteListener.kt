/*
 * Handles the end of the add-category upload chain. On success it shows the download URL and
 * passes it, with the shared document id, to the activity's Firestore update. On failure it shows
 * the error.
 */
package com.braviria.techiapplib.course

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

internal class AddPdfCatUploadCompleteListener(
    private val activity: AddPDFCatActivity,
    private val docId: Ref.ObjectRef<String>
) : OnCompleteListener<Uri>{
    override fun onComplete(task: Task<Uri>) {
        if (task.isSuccessful) {
            val downloadUri: Uri? = task.result
            activity.showToast("Uploading Success" + downloadUri)
            activity.updateDataToFirebase(downloadUri.toString(), docId.element)
        } else {
            activity.showToast("Uploading Failed" + task.exception)
        }
        // Runs in both branches, so the progress dialog closes whether the upload succeeded or
        // failed.
        activity.dismissProgressDialog()
    }

}
