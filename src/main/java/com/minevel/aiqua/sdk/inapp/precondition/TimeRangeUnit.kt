/*
 * Maps raw unit strings from campaign data to minute or hour, and rejects any other value with
 * IllegalSchemaException.
 */
package com.minevel.aiqua.sdk.inapp.precondition

enum class TimeRangeUnit(val raw: String) {

    MINUTE("minute"),

    HOUR("hour");

    companion object {

        fun from(raw: String): TimeRangeUnit {
            return values().firstOrNull { it.raw == raw } ?: throw IllegalSchemaException("Illegal time range unit: $raw")
        }
    }
}
