/*
 * Converts a successful query snapshot into PdfModel objects, loads them into the listData of
 * PDFListActivity and refreshes its adapter; a null snapshot only shows a toast.
 */
package com.braviria.techiapplib.course

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.models.pdf.PdfModel

internal class PdfListSuccessListener(private val activity: PDFListActivity) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(documents: QuerySnapshot?) {
        if (documents != null) {
            val data = documents.toObjects(PdfModel::class.java)
            if (activity.listData == null) {
                activity.listData = ArrayList()
            } else {
                // Clearing and refilling keeps the same list object, so an adapter built over it
                // sees the new rows.
                activity.listData.clear()
            }
            activity.listData.addAll(data)
            activity.updateAdapter()
        } else {
            activity.showToast("No Data Found")
        }
        // Runs on both branches, so the progress dialog closes whatever the result.
        activity.dismissProgressDialog()
    }
}
