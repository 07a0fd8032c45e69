/*
 * Converts time range units between JSON values and TimeRangeUnit through its from lookup and its
 * raw string.
 */
package com.minevel.aiqua.sdk.inapp.model

import com.minevel.common.json.ValueSerializer

object TimeRangeUnitSerializer: ValueSerializer<com.minevel.aiqua.sdk.inapp.precondition.TimeRangeUnit> {
    override fun fromJsonValue(jsonValue: Any?): com.minevel.aiqua.sdk.inapp.precondition.TimeRangeUnit {
        // The input is stringified first, so null or numeric values reach from as text such as
        // "null".
        return com.minevel.aiqua.sdk.inapp.precondition.TimeRangeUnit.from(jsonValue.toString())
    }

    override fun toJsonValue(value: com.minevel.aiqua.sdk.inapp.precondition.TimeRangeUnit): String {
        return value.raw
    }

}
