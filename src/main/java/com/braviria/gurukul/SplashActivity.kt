/*
 * Shows the splash layout with an endlessly blinking logo, starts fetching the Firebase instance
 * token for SplashTokenListener to save, and supplies the home screen for the shared splash flow
 * in SplashBaseActivity.
 */
package com.braviria.gurukul

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.google.firebase.iid.FirebaseInstanceId
import com.braviria.techiapplib.SplashBaseActivity
import com.braviria.techiapplib.home.HomeNewActivityLiveClasses
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : SplashBaseActivity() {

    private fun startLogoBlink() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.blink)
        animation.interpolator = LinearInterpolator()
        // Repeats forever at 1800 ms per cycle with even speed, because the linear interpolator
        // replaces any interpolator set in the blink resource.
        animation.repeatCount = Animation.INFINITE
        animation.duration = 1800
        imageViewLogo?.startAnimation(animation)
    }

    override fun moveToHomeActivity() {
        val startAct = Intent(this, HomeNewActivityLiveClasses::class.java)
        startActivity(startAct)
        // Finishing removes the splash from the back stack.
        finish()
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        // The base splash flow starts here, before this layout is set.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        //Logo Animation
        startLogoBlink()

        /** Collect User Token **/
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(SplashTokenListener(this))

    }
}
