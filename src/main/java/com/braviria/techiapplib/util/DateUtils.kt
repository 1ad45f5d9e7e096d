/*
 * Static date helpers that parse and reformat date strings with caller-given patterns, format the
 * current time, build a Date from epoch milliseconds, and shift a date by days. The parsing
 * helpers catch every exception and return a fallback, "N/A" for text or null for a Date, so
 * callers never see a parse error. @JvmStatic lets Java call them directly on the class.
 */
package com.braviria.techiapplib.util

import android.annotation.SuppressLint
import android.os.Build
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {

    companion object {
        @JvmStatic
        fun convertDate(
            date: String?,
            inputDateFormat: String,
            outputFormat: String
        ): String {
            try {
                if (!date.isNullOrEmpty()) {
                    // Parsing uses the device locale, so month or day names in the input must
                    // match that locale's language.
                    val formatter = SimpleDateFormat(inputDateFormat, Locale.getDefault())
                    val date = formatter.parse(date)
                    val convertDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
                    return convertDateFormat.format(date)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Reached for null, empty or unparsable input, e.g. "2021/13/45" against "yyyy-MM-dd"
            // under strict parsing.
            return "N/A"
        }

        @JvmStatic
        @SuppressLint("SimpleDateFormat", "NewApi")
        fun getCurrentDate(dateFormat: String): String {
            // API 26 and up use java.time; older devices fall back to SimpleDateFormat, and
            // pattern letters can behave differently between the two.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val ldt = LocalDateTime.now()
                val dtf = DateTimeFormatter.ofPattern(dateFormat)
                ldt.format(dtf)
            } else {
                val convertDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                convertDateFormat.format(Date())
            }
        }

        @JvmStatic
        fun getDateFromString(date: String?, inputDateFormat: String): Date? {
            try {
                if (!date.isNullOrEmpty()) {
                    val formatter = SimpleDateFormat(inputDateFormat, Locale.getDefault())
                    return formatter.parse(date)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }

        @JvmStatic
        fun getDateFromTimestamp(timestamp: Long): Date {
            val time = Timestamp(timestamp)
            return Date(time.time)
        }

        @JvmStatic
        fun getDaysBefore(daysAgo: Int, date: Date?): Date {
            if (date == null) {
                // A null date yields the current moment rather than null.
                return Date()
            }
            val cal = Calendar.getInstance()
            cal.time = date
            // The offset is added, so daysAgo = -3 on March 10 gives March 7, while 3 gives March
            // 13.
            cal.add(Calendar.DAY_OF_YEAR, daysAgo)
            return cal.time
        }
    }
}
