/*
 * Holds a daily quiet window with bounds stored as HHmmss integers, parsed from four-digit "start"
 * and "end" strings in JSON, and tests whether an epoch-millisecond instant falls inside it, read
 * in UTC. A start later than the end marks a window that wraps past midnight.
 */
package com.minevel.aiqua.sdk.notification

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class QuietHours(private val start: Int, private val end: Int) {
    fun isActiveAt(date: Long): Boolean {
        val utcDate = Date(date)
        val timeString: String = SimpleDateFormat("HHmmss", Locale.ENGLISH).run {
            timeZone = TimeZone.getTimeZone("UTC")

            format(utcDate)
        }
        val time = timeString.toInt()

        // Both bounds are inclusive; with start 220000 and end 70000, 230000 and 50000 match but
        // 70030 does not, because the end's seconds are zero.
        if (start > end) {
            // from 2200 to 0700
            return time >= start || time <= end
        }
        return time >= start && time <= end
    }

    companion object {

        @Throws(NotificationException::class)
        private fun parseTime(time: String): Int {
            try {
                if (time.length != 4) {
                    throw NotificationException("Unexpected length: " + time.length)
                }

                val hour = time.toInt() / 100
                val minute = time.toInt() % 100

                if (hour < 0 || hour >= 24) {
                    throw NotificationException("Out of range: hour=$hour")
                }
                if (minute < 0 || minute >= 60) {
                    throw NotificationException("Out of range: minute=$minute")
                }

                // Scales to HHmmss with zero seconds, e.g. "0730" gives hour 7, minute 30 and
                // returns 73000.
                return hour * 10000 + minute * 100
            } catch (e: NumberFormatException) {
                throw NotificationException(e)
            }
        }

        @JvmStatic
        @Throws(NotificationException::class)
        fun parse(json: JSONObject): QuietHours {
            // A missing key makes getString throw JSONException, which is rewrapped so callers
            // only see NotificationException.
            try {
                val start = parseTime(json.getString("start"))
                val end = parseTime(json.getString("end"))
                return QuietHours(start, end)
            } catch (e: JSONException) {
                throw NotificationException(e)
            }
        }
    }
}
