/*
 * Fills the nullable listData of PDFSetActivity with PdfSetModel objects from a query snapshot and
 * refreshes the adapter, dismissing the progress dialog on both paths.
 */
package com.braviria.techiapplib.course

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.models.pdf.PdfSetModel

internal class PdfSetSuccessListener(private val activity: PDFSetActivity) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(documents: QuerySnapshot?) {

        // An empty or null result empties the rows (the last set was deleted) and shows a toast.
        if (documents == null || documents.isEmpty) {
            // When listData is still null, nothing is cleared, but updateAdapter is still called.
            activity.listData?.clear()
            activity.updateAdapter()
            activity.showToast("No Data Found")
        } else {
            val data = documents.toObjects(PdfSetModel::class.java)
            // A new list is created only when none exists; otherwise the existing list is cleared
            // and refilled in place.
            if (activity.listData == null) {
                activity.listData = ArrayList()
            }
            activity.listData?.clear()
            activity.listData?.addAll(data)
            activity.updateAdapter()
        }
        activity.dismissProgressDialog()
    }
}
