package com.braviria.techiapplib.course

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

/**
 * nameRef.element is read when the task completes, so the value it holds at that moment is the one
 * saved.
 */
internal class AddPdfUploadCompleteListener(
    private val activity: AddPDFActivity,
    private val nameRef: Ref.ObjectRef<String>
) : OnCompleteListener<Uri> {
    override fun onComplete(task: Task<Uri>) {
        if (task.isSuccessful) {
            // take here  permanent url
            val downloadUri = task.result
            // now you will get pdf permanent uri
            activity.showToast("Uploading Success$downloadUri")
            // pdfId is the existing id when editing, or null when there is no pdfData.
            activity.updateDataToFirebase(downloadUri.toString(), nameRef.element, activity.pdfData?.pdfId)
        } else {
            activity.showToast("Uploading Failed" + task.exception)
        }
        // The dialog is dismissed on both success and failure.
        activity.dismissProgressDialog()
    }
}
