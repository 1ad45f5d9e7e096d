/*
 * Reads and writes whole text files kept in a fixed subfolder of the app's internal files
 * directory, with the caller's key as the file name. Writing creates the folder if needed and
 * replaces the file's contents; reading returns an empty string when the folder or file is missing
 * or any error occurs, so "" also stands for "no data".
 */
package com.braviria.techiapplib.util

import android.content.Context
import java.io.File
import java.io.FileReader
import java.io.FileWriter

class FileReadWriteService {

    companion object {
        fun readFileOnInternalStorage(context: Context, fileKey: String): String {
            val directory = File(context.filesDir, "currentAffairsJson")
            var contents = ""

            try {
                // A missing file inside an existing folder throws instead, which the catch also
                // turns into "".
                if (!directory.exists()) {
                    return ""
                }
                val file = File(directory, fileKey)
                val fr = FileReader(file)

                contents = fr.readText()
                fr.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return contents
        }

        fun writeFileOnInternalStorage(context: Context, fileKey: String, sBody: String) {
            val directory = File(context.filesDir, "currentAffairsJson")

            try {
                if(!directory.exists()) {
                    // Creates one level only; filesDir itself already exists.
                    directory.mkdir()
                }
                val file = File(directory,fileKey)
                // FileWriter without append truncates, so each write fully replaces the earlier
                // body.
                val writer = FileWriter(file)
                writer.write(sBody)
                writer.flush()
                writer.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
