/*
 * Maps nullable booleans to JSON unchanged and checks that values read back from JSON are
 * booleans.
 */
package com.minevel.common.json

import com.minevel.common.MinevelException

internal object BooleanSerializer : ValueSerializer<Boolean?> {
    override fun toJsonValue(value: Boolean?): Boolean? {
        return value
    }

    override fun fromJsonValue(jsonValue: Any?): Boolean? {
        // Null passes through, but a string such as "true" or a number is rejected.
        if (jsonValue != null && jsonValue !is Boolean) throw MinevelException("Expected boolean, was $jsonValue")
        return jsonValue as Boolean?
    }
}
