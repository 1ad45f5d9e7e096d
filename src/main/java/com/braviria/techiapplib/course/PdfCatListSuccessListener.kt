package com.braviria.techiapplib.course

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.models.pdf.PdfCatModel

/**
 * Replaces the category list with the query result, or empties it with a toast when the result is
 * null or empty.
 */
internal class PdfCatListSuccessListener(private val activity: PdfCatActivity) :
    OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot?) {
        if (snapshot != null && !snapshot.isEmpty) {
            val newData = snapshot.toObjects(
                PdfCatModel::class.java
            )
            // Creates the list on first load and stores it on the activity, so later loads refill
            // the same list.
            val localList = activity.listData ?: ArrayList<PdfCatModel>().also { list ->
                activity.listData = list
            }
            localList.clear()
            localList.addAll(newData)
            activity.updateAdapter()
        } else {
            activity.listData.clear()
            activity.updateAdapter()
            activity.showToast("No Data Found")
        }
        // Runs on both branches, so the dialog closes whether or not data arrived.
        activity.dismissProgressDialog()
    }

}
