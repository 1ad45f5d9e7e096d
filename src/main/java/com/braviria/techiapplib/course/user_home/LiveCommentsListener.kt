/*
 * Keeps the comment list in step with a Firestore snapshot listener. On each event it hides the
 * comments progress bar and logs and stops on an error. Otherwise it replaces the activity's list
 * with the snapshot's comments and rebuilds the adapter.
 */
package com.braviria.techiapplib.course.user_home

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.VideoCommentsModel

internal class LiveCommentsListener(private val activity: YoutubePlayerActivity) : EventListener<QuerySnapshot> {
    override fun onEvent(qs: QuerySnapshot?, firebaseFirestoreException: FirebaseFirestoreException?) {
        val progressBar = activity.findViewById<ProgressBar>(R.id.progressBarComments)
        progressBar.visibility = View.GONE
        if (firebaseFirestoreException != null) {
            Log.e("LiveComments", "Listen failed.", firebaseFirestoreException)
            return
        }

        if (qs != null) {
            val list = qs.toObjects(VideoCommentsModel::class.java)
            if (activity.listData == null) {
                activity.listData = ArrayList()
            } else {
                activity.listData.clear()
            }
            // Unlike the one-time load, these comments keep the snapshot's order and are not
            // sorted by date.
            activity.listData.addAll(list)
            activity.setupCommentAdapter()
        }
    }
}
