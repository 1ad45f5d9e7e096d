/*
 * Holds one video comment with its author, text, date and enabled flag, enabled by default.
 */
package com.braviria.techiapplib.models

data class VideoCommentsModel(
    var userId : String? = "",
    var userMobile : String = "",
    var userName : String = "",
    var commentText : String = "",
    var addedDate : String = "",
    var isEnabled : Boolean = true
)
