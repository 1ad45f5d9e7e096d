// Stand-in for kotlinx.android.synthetic (no compiler plugin for Kotlin 2): the activity_splash views SplashActivity uses.
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.ImageView
import com.braviria.gurukul.R

val Activity.imageViewLogo: ImageView?
    get() = findViewById(R.id.imageViewLogo)
