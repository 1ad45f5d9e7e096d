/*
 * Compile-time constants shared across the app: string keys and paths used with Firestore, the
 * shared-preferences file name and its keys, a receiver action string and package name, plus a
 * delay, a count and a folder name. Being const vals, they are copied into each caller at compile
 * time, so changing one needs every user rebuilt.
 */
package com.braviria.techiapplib.util

class Constants {

    companion object {
        const val SPLASH_DELAY = 2000L

        const val RECEIVER = "com.braviria.techiapplib.RECEIVER"
        const val FIREBASE_USER_ID = "user_id"
        const val PACKAGE_NAME = "com.braviria.techiapplib"
        const val FIRESTORE_PATH_USER_DATA = "users_info"
        const val FIRESTORE_PDF_DATA = "data_live_class"
        const val FIRESTORE_VIDEO_COMMENTS = "comments"
        const val FIRESTORE_APP_INFO_COLLECTION = "app_info"
        const val FIRESTORE_APP_UPDATE_DOC = "app_update"
        const val SHARED_PREF_NAME_SESSION = "SharedPref_Study_Material"
        const val KEY_SP_IS_LOGIN = "IsLoggedIn"
        const val KEY_SP_IS_FIRST_TIME = "IsFirstTime"
        const val KEY_SP_IS_STUCK_ON_PROFILE = "IsStuckOnProfile"
        const val KEY_SP_REFERRAL_CODE = "referralCode"
        /**
         * The key string differs from the constant's name; keep it unchanged or earlier saved
         * values stop being found.
         */
        const val KEY_SP_MOBILE_NUMBER = "email"
        const val KEY_SP_UID = "uid"

        const val HOME_CURRENT_AFFAIR_COUNT = 15
        const val PDF_FOLDER = "PDF"
    }
}
