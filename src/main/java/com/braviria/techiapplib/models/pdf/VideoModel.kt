/*
 * Holds a video's display fields, its YouTube video id and its access flags as a Parcelable value.
 */
package com.braviria.techiapplib.models.pdf

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults on every property give a no-argument constructor.
 */
@Parcelize
data class VideoModel(
    var title: String = "",
    var subTitle: String = "",
    var youtubeVideoId: String = "",
    var addedDate: String = "",
    var videoId: String = "",
    var isLiveVideo: Boolean = false,
    var isEnabled: Boolean = true,
    var isFree: Boolean = false,
    var orderBy: Int = 1,
) : Parcelable
