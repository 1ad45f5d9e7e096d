/*
 * Fills the activity's comment list from a one-time Firestore query result, sorted earliest first
 * by the parsed added date, and then rebuilds the comment adapter. A null result shows a toast
 * instead. The comments progress bar is hidden in both cases.
 */
package com.braviria.techiapplib.course.user_home

import android.view.View
import android.widget.ProgressBar
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.VideoCommentsModel
import com.braviria.techiapplib.util.DateUtils

internal class CommentsLoadSuccessListener(private val activity: YoutubePlayerActivity) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(querySnapshot: QuerySnapshot?) {
        if (querySnapshot != null) {
            val list = querySnapshot.toObjects(VideoCommentsModel::class.java)
            // The list is replaced rather than appended to, so repeated loads do not duplicate
            // comments.
            if (activity.listData == null) {
                activity.listData = ArrayList()
            } else {
                activity.listData.clear()
            }
            activity.listData.addAll(list)
            activity.listData.sortWith(Comparator { videoCommentsModel, videoCommentsModel1 ->
                val date1 = DateUtils.getDateFromString(videoCommentsModel.addedDate, "dd/MMM/yyyy HH:mm")
                val date2 = DateUtils.getDateFromString(videoCommentsModel1.addedDate, "dd/MMM/yyyy HH:mm")
                // If parsing yields a null date, compareValues orders that comment before every
                // dated one.
                compareValues(date1, date2)
            })
            activity.setupCommentAdapter()
        } else {
            activity.showToast("No Data Found")
        }
        val progressBar = activity.findViewById<ProgressBar>(R.id.progressBarComments)
        progressBar.visibility = View.GONE
    }
}
