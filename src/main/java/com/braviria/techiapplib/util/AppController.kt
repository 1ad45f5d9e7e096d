/*
 * Application subclass that stores itself in a static field when constructed, so any code can
 * reach the app context without receiving one.
 */
package com.braviria.techiapplib.util

import android.app.Application

class AppController : Application() {

    init {
        instance = this
    }

    companion object {
        private var instance: AppController? = null

        /**
         * Casts the stored instance, so it throws if called before the Application object exists.
         */
        fun applicationContext(): AppController {
            return instance as AppController
        }
    }


}
