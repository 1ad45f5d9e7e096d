/*
 * Returns the path of a folder under the app's internal files directory, creating it and missing
 * parents first; needs AppController constructed.
 */
package com.braviria.techiapplib.util

import java.io.File

class FileUtils {

    companion object {

        fun getStoragePath(directory: String): String {
            val file = File(AppController.applicationContext().filesDir, directory)
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.path
        }
    }

}
