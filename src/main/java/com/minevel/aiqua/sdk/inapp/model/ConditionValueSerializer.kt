/*
 * Reads condition values unchanged and writes them as their toString text.
 */
package com.minevel.aiqua.sdk.inapp.model

import com.minevel.common.json.ValueSerializer

object ConditionValueSerializer: ValueSerializer<Any> {
    override fun fromJsonValue(jsonValue: Any?): Any {
        // A null input fails the cast to Any.
        return jsonValue as Any
    }

    override fun toJsonValue(value: Any): String {
        return value.toString()
    }
}
