/*
 * Holds one PDF category record of strings, a testSetId, an enabled flag and an orderBy number,
 * with a default for every field.
 */
package com.braviria.techiapplib.models.pdf

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PdfCatModel(
    var title: String = "",
    var subTitle: String = "",
    var image_url: String = "",
    var addedDate: String = "",
    var id : String = "",
    var testSetId : Int = 0,
    var isEnabled : Boolean = true,
    var orderBy: Int = 1
): Parcelable
