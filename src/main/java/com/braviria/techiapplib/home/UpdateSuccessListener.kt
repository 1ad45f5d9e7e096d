/*
 * Handles a fetched app_update document. It maps the document to AppUpdateFirebaseModel and stops
 * if there is no document or the title or message is blank. It shows the update dialog only when
 * the installed version code is below current_ver. The dialog is forced when current_ver equals
 * minimum_ver; for example, installed 10, current 12, minimum 12 gives a forced dialog.
 */
package com.braviria.techiapplib.home

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.braviria.techiapplib.models.AppUpdateFirebaseModel
import com.braviria.techiapplib.util.Utils

internal class UpdateSuccessListener(private val activity: HomeNewActivityLiveClasses) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(documentSnapshot: DocumentSnapshot?) {
        if (documentSnapshot == null) {
            return
        }
        val appUpdateFirebaseModel = documentSnapshot.toObject(AppUpdateFirebaseModel::class.java)
        var msg = appUpdateFirebaseModel?.msg
        var title = appUpdateFirebaseModel?.title
        if (msg.isNullOrBlank() || title.isNullOrBlank()) {
            return
        }
        val verCode = Utils.getVerCode(activity.applicationContext)
        if (verCode < appUpdateFirebaseModel!!.current_ver) {
            activity.showUpdateDialog(title, msg, appUpdateFirebaseModel.current_ver == appUpdateFirebaseModel.minimum_ver)
        }
    }
}
