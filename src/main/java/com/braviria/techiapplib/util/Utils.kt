/*
 * Assorted static helpers: a global admin flag, reading a text file into one string, the installed
 * app's version code, and a rounded temperature label. Each helper is independent and shares no
 * state except the flag.
 */
package com.braviria.techiapplib.util

import android.content.Context
import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.math.roundToInt

class Utils {
    companion object {

        /**
         * Process-wide mutable flag; it resets to false whenever the process restarts.
         */
        @JvmField
        var isAdmin = false

    fun getStringFromRaw(path: String): String {
        var returnString: String = ""
        try {
            val file = File(path)
            val inputStream = FileInputStream(file)
            val isr = InputStreamReader(inputStream)
            val stringBuilder = StringBuilder()
            val reader = BufferedReader(isr)
            // readLine drops line terminators and none are re-added, so a file "a\nb" becomes
            // "ab".
            var line: String? = reader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = reader.readLine()
            }
            reader.close()
            returnString = stringBuilder.toString()
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        // Returns the text read before a failure, or "" if the file could not be opened.
        return returnString
    }

    fun getVerCode(context: Context): Long {
        // Below API 28 only the int versionCode exists, widened here to Long; later versions
        // report the full long code.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        }
    }

    fun temperatureWithDegreeSymbol(temperature: Float?): String {
        return try {
            // Rounds to the nearest whole number, e.g. 21.6f gives "22°", and 21.5f also gives
            // "22°"; null gives "".
            if (temperature != null) {
                "${temperature.roundToInt()}\u00B0"
            } else {
                ""
            }
        } catch (exc: NumberFormatException) {
            exc.printStackTrace()
            ""
        }
    }
    }
}
