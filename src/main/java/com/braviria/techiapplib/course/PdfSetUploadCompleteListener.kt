/*
 * Handles completion of the download-URL task for AddPDFSetActivity. On success it toasts the URL
 * and passes it, plus the string held in imageUrl, to updateDataToFirebase. On failure it toasts
 * the exception. The progress dialog is dismissed in both cases.
 */
package com.braviria.techiapplib.course

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

internal class PdfSetUploadCompleteListener(
        private val activity: AddPDFSetActivity,
        private val imageUrl: Ref.ObjectRef<String>
) : OnCompleteListener<Uri> {
    override fun onComplete(task: Task<Uri>) {
        if (task.isSuccessful) {
            val downLoadUri = task.result
            activity.showToast("Uploading Success$downLoadUri")
            activity.updateDataToFirebase(downLoadUri.toString(), imageUrl.element)
        } else {
            activity.showToast("Uploading Failed" + task.exception)
        }
        activity.dismissProgressDialog()
    }

}
