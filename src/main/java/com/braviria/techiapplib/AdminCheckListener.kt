/*
 * Sets Utils.isAdmin to true only when the admin document exists with at least one field; a
 * missing or empty document gives false.
 */
package com.braviria.techiapplib

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.braviria.techiapplib.util.Utils

internal object AdminCheckListener : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(documentSnapshot: DocumentSnapshot?) {
        Utils.isAdmin = !(documentSnapshot == null || documentSnapshot.data == null || documentSnapshot.data!!.isEmpty())
    }
}
