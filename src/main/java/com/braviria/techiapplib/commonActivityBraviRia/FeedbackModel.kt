/*
 * Holds one feedback entry: a rating, a comment, an optional mobile number and an added date.
 */
package com.braviria.techiapplib.commonActivityBraviRia

import androidx.annotation.Keep

@Keep
data class FeedbackModel(
    var feedbackRating : String,
    var feedbackComment : String,
    var userMobile : String?,
    var addedDate : String,
)
