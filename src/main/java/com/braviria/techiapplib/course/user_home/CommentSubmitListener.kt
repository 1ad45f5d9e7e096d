/*
 * Builds a comment from the typed text, the stored user's login ID, mobile and name, and the
 * current time, then passes it to the activity's addComment and hides the keyboard.
 */
package com.braviria.techiapplib.course.user_home

import com.braviria.techiapplib.models.VideoCommentsModel
import com.braviria.techiapplib.util.DateUtils

internal class CommentSubmitListener(private val activity: YoutubePlayerActivity) : VideoCommentAdapter.interfaceCommentSubmit {
    override fun onSubmitComment(commentValue: String) {
        // Empty text is silently dropped.
        if (commentValue.isNotEmpty()) {
            val loginid = activity.sharedPrefManager.userLoginID
            val mobile = activity.sharedPrefManager.userMobile
            val username = activity.sharedPrefManager.userName
            // Must match the pattern CommentsLoadSuccessListener parses when it sorts comments.
            val currentDate = DateUtils.getCurrentDate("dd/MMM/yyyy HH:mm")
            val model = VideoCommentsModel(loginid, mobile, username, commentValue, currentDate, true)
            activity.addComment(model)
            activity.hideSoftInputKeyboard()
        }
    }
}
