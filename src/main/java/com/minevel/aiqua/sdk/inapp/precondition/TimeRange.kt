/*
 * Parses a positive time window in minutes or hours from JSON, capped at one day, and converts it
 * to milliseconds.
 */
package com.minevel.aiqua.sdk.inapp.precondition

import org.json.JSONException
import org.json.JSONObject

data class TimeRange(
    val unit: TimeRangeUnit,
    val value: Int
) {

    companion object {

        /**
         * @throws IllegalSchemaException
         */
        @Throws(IllegalSchemaException::class)
        fun from(jsonObject: JSONObject): TimeRange {
            try {
                val unit = TimeRangeUnit.from(jsonObject.getString("unit"))
                val value = jsonObject.getInt("value")
                if (value > 0) {
                    // The caps keep the window within 24 hours: 1440 minutes or 24 hours pass,
                    // while 1441 minutes or 25 hours are rejected.
                    if (unit == TimeRangeUnit.MINUTE && value > 1440 || unit == TimeRangeUnit.HOUR && value > 24) {
                        throw IllegalSchemaException("Time range should be less than 24 hours")
                    }
                    return TimeRange(
                        unit = unit,
                        value = value
                    )
                } else {
                    throw IllegalSchemaException("Illegal time range value: $value")
                }
            } catch (e: JSONException) {
                throw IllegalSchemaException(e)
            }
        }

    }

    // Duration in milliseconds
    fun getDuration(): Long {
        val duration = when (unit) {
            TimeRangeUnit.MINUTE -> value
            TimeRangeUnit.HOUR -> value * 60
        }
        // The when yields minutes; multiplying by 1000L makes the result a Long, so 24 hours gives
        // 1440 * 60 * 1000 = 86,400,000 ms.
        return duration * 60 * 1000L
    }

}
