/*
 * Receives the instance-ID result and saves its token into the activity's preferences; a failed
 * task is ignored and nothing is stored.
 */
package com.braviria.gurukul

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

internal class SplashTokenListener(private val activity: SplashActivity) :
    OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            return
        }

        val deviceToken = task.result!!.token
        activity.sharedPrefManager.firebaseDeviceToken = deviceToken
    }
}
