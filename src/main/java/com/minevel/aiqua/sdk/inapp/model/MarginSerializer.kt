/*
 * Reads margins as integers, turning null or unparsable input into 0, and writes them back as
 * decimal text.
 */
package com.minevel.aiqua.sdk.inapp.model

import com.minevel.common.json.ValueSerializer

object MarginSerializer: ValueSerializer<Int> {
    override fun fromJsonValue(jsonValue: Any?): Int {
        if (jsonValue == null) return 0
        var result = 0
        try {
            // Parses the string form, so "12" and 12 both give 12, while "12.5" throws and leaves
            // 0.
            result = Integer.parseInt(jsonValue.toString())
        } catch (e: Exception) {
            // unparsable values fall back to 0
        }
        return result
    }

    override fun toJsonValue(value: Int): String {
        return value.toString()
    }

}
