package com.braviria.techiapplib.course.user_home

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.models.pdf.PdfCatModel

class LiveClassCatSuccessListener(private val activity: LiveClassCatActivity) :
    OnSuccessListener<QuerySnapshot> {
    /**
     * A null or empty result empties the list and shows a toast; otherwise the list is refilled
     * and the adapter set up. The dialog is dismissed either way.
     */
    override fun onSuccess(snapshot: QuerySnapshot?) {
        if (snapshot != null && !snapshot.isEmpty) {
            val temp = snapshot.toObjects(PdfCatModel::class.java)
            if (activity.listData == null) {
                activity.listData = ArrayList()
            }
            activity.listData.clear()
            activity.listData.addAll(temp)
            activity.setupAdapter()
        } else {
            activity.listData.clear()
            activity.setupAdapter()
            activity.showToast("No Data Found")
        }
        activity.dismissProgressDialog()
    }
}
