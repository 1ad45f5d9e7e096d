/*
 * Receives the purchased-coupon query result for LiveClassSetListFragment. It replaces the
 * fragment's listPurchased with the returned CouponInfo objects, rebuilds the adapter and closes
 * the progress dialog. A null or empty result shows a toast instead.
 */
package com.braviria.techiapplib.home.fragments

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.models.newOtpLoginModel.CouponInfo

class LiveClassPurchasedListener(private val fragment: LiveClassSetListFragment) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(queryDocumentSnapshots: QuerySnapshot?) {
        // Nothing to do once the user has left the screen before the answer came.
        if (fragment.activity == null) return
        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty) {
            val list = queryDocumentSnapshots.toObjects(CouponInfo::class.java)
            // The list is created lazily, so the first non-empty result has a list to fill.
            if (fragment.listPurchased == null)
                fragment.listPurchased = ArrayList()
            // Clearing before addAll makes each result replace the earlier contents rather than
            // add to them.
            fragment.listPurchased!!.clear()
            fragment.listPurchased!!.addAll(list)
        } else {
            fragment.listPurchased!!.clear()
            (fragment.activity as BaseActivity).showToast("No Purchased Found")
        }
        // Runs in both branches, so the adapter always shows the list as it now stands.
        fragment.setupAdapter()
        (fragment.activity as BaseActivity).dismissProgressDialog()
    }
}
