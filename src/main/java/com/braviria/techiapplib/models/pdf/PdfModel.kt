/*
 * Holds one PDF entry record; defaults on every field allow a no-argument constructor, and
 * Parcelize generates its Parcelable code.
 */
package com.braviria.techiapplib.models.pdf

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PdfModel(
    var title: String = "",
    var subTitle: String = "",
    var pdfUrl: String = "",
    var addedDate: String = "",
    var pdfName: String = "",
    var pdfId: String = "",
    var isEnable: Boolean = true,
    var isFree: Boolean = false,
    var orderBy: Int = 1
) : Parcelable
