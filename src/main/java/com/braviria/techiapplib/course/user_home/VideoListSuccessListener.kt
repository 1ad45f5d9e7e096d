/*
 * Fills the fragment's video list from a query result and refreshes its adapter, then dismisses
 * the progress dialog unless the fragment has left its activity.
 */
package com.braviria.techiapplib.course.user_home

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.models.pdf.VideoModel

class VideoListSuccessListener(private val fragment: VideoListFragment) :
    OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot?) {
        // Nothing to do once the user has left the screen before the answer came.
        if (fragment.activity == null) return
        // A null snapshot keeps the old list and only shows a toast, while an empty one clears the
        // list, so no rows show.
        if (snapshot != null) {
            val temp = snapshot.toObjects(VideoModel::class.java)
            if (fragment.listData == null) {
                fragment.listData = ArrayList()
            } else {
                fragment.listData.clear()
            }
            fragment.listData.addAll(temp)
            fragment.setupAdapter()
        } else {
            (fragment.activity as BaseActivity).showToast("No Data Found")
        }
        (fragment.activity as BaseActivity).dismissProgressDialog()
    }
}
