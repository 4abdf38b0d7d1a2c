/*
 * Reformats date and time strings with SimpleDateFormat, using the pattern constants below. Input
 * is read in the fixed Asia/Dubai zone and written in the device's default zone. changeDateFormat
 * returns "" on empty or unparseable input, while convertUTCToLocal lets ParseException reach the
 * caller.
 */
package com.soltavel.android.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils {
    companion object {
        const val DATE_FORMAT_1 = "yyyy-MM-dd"
        const val DATE_FORMAT_2 = "dd/MM/yyyy"
        const val DATE_FORMAT_3 = "MMM d, yyyy"
        const val DATE_FORMAT_4 = "HH:mm"
        const val DATE_FORMAT_5 = "hh:mm a"
        const val DATE_FORMAT_6 = "EEEE"
        const val DATE_FORMAT_7 = "MMMM dd"
        const val DATE_FORMAT_8 = "dd/MM/yyyy HH:mm"
        const val DATE_TIME_FORMAT_24_HOURS = "yyyy-MM-dd HH:mm:ss"
        const val UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        const val TIME_ZONE = "Asia/Dubai"

        // Reformats a date string; returns "" when it is empty or can't be parsed
        fun changeDateFormat(inputFormat: String, outputFormat: String, dateString: String, usingTimeZone: Boolean = true): String {
            // An empty string is returned unchanged as "", and it is also the result whenever
            // parsing fails.
            var convertedDateString = ""
            if (TextUtils.isEmpty(dateString)) return convertedDateString
            // The default locale is used, so month and day names in the output follow the device
            // language.
            val formatterInput = SimpleDateFormat(inputFormat, Locale.getDefault())
            // With usingTimeZone set, "10:00" in HH:mm is read as Dubai time (UTC+4), which is
            // 06:00 UTC, and a device on UTC+1 shows "07:00". With it cleared, both formatters
            // keep the default zone and only the pattern changes.
            if (usingTimeZone)
                formatterInput.timeZone = TimeZone.getTimeZone(TIME_ZONE)
            val formatterOutput = SimpleDateFormat(outputFormat, Locale.getDefault())
            if (usingTimeZone)
                formatterOutput.timeZone = TimeZone.getDefault()
            var date: Date? = null
            try {
                date = formatterInput.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (date != null) {
                convertedDateString = formatterOutput.format(date)
            }
            return convertedDateString
        }

        @Throws(ParseException::class)
        fun convertUTCToLocal(dateFormat: String = DATE_TIME_FORMAT_24_HOURS, date: String) : String {
            // Locale.ENGLISH keeps parsing of month names and AM/PM markers independent of the
            // device language.
            val df = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            df.timeZone = TimeZone.getTimeZone(TIME_ZONE)
            val date1 = df.parse(date)

            // The same formatter is reused after its zone is switched, so the output pattern
            // always equals the input pattern.
            df.timeZone = TimeZone.getDefault()
            return df.format(date1)
        }
    }
}
