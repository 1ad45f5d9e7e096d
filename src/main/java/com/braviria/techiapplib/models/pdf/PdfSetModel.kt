/*
 * Holds a PDF set's display, pricing and state fields as a Parcelable value that can travel in a
 * Bundle.
 */
package com.braviria.techiapplib.models.pdf

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so a no-argument constructor exists; prices are stored as text.
 */
@Parcelize
data class PdfSetModel(
    var title: String = "",
    var subTitle: String = "",
    var image_url: String = "",
    var addedDate: String = "",
    var id: String = "",
    var MRP: String = "0",
    var discountedPrice: String = "0",
    var isPaid: Boolean = false,
    var isEnabled: Boolean = true,
    var orderBy: Int = 1,
    var isPurchased: Boolean = false,
) : Parcelable
