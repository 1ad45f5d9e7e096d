/*
 * Copies a video query result into the activity's list and refreshes the adapter. A null snapshot
 * shows a no-data toast instead.
 */
package com.braviria.techiapplib.course

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.models.pdf.VideoModel

internal class VideoListSuccessListener(private val activity: VideoListActivity) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot?) {
        // An empty but non-null snapshot still takes this branch: the list ends up empty and no
        // toast is shown.
        snapshot?.let {
            val newData = snapshot.toObjects(VideoModel::class.java)
            // The existing list is cleared and refilled in place. A new one is created and stored
            // only when the activity has none.
            val listLocal = activity.listData ?: ArrayList<VideoModel>().also { l ->
                activity.listData = l
            }
            listLocal.clear()
            listLocal.addAll(newData)
            activity.updateAdapter()
        } ?: activity.showToast("No Data Found")
        // Outside the branch, so the dialog closes for both null and non-null results.
        activity.dismissProgressDialog()
    }
}
