/*
 * Maps nullable strings to JSON unchanged and checks that values read back from JSON are strings.
 */
package com.minevel.common.json

import com.minevel.common.MinevelException

internal object StringSerializer : ValueSerializer<String?> {
    override fun toJsonValue(value: String?): String? {
        return value
    }

    override fun fromJsonValue(jsonValue: Any?): String? {
        // Null passes through, but a number such as 5 is rejected rather than converted.
        if (jsonValue != null && jsonValue !is String) throw MinevelException("Expected string, was: $jsonValue")
        return (jsonValue as String?)
    }
}
