package com.braviria.techiapplib.home.fragments

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.models.pdf.PdfSetModel
import java.util.ArrayList

internal class ClassSetSuccessListener constructor(private val fragment: LiveClassSetListFragment) :
    OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot?) {
        // Nothing to do once the user has left the screen before the answer came.
        if (fragment.activity == null) return

        // A null or empty snapshot empties listData and shows a toast.
        if (snapshot != null && !snapshot.isEmpty) {
            val list: List<PdfSetModel> = snapshot.toObjects(PdfSetModel::class.java)

            if (fragment.listData == null) {
                fragment.listData = ArrayList()
            }

            // Clearing before addAll makes each successful query replace the list rather than
            // append to it.
            fragment.listData!!.clear()
            fragment.listData!!.addAll(list)
            fragment.setupAdapter()
        } else {
            fragment.listData.clear()
            fragment.setupAdapter()
            (fragment.activity as BaseActivity).showToast("No Data Found")
        }

        (fragment.activity as BaseActivity).dismissProgressDialog()
    }
}
