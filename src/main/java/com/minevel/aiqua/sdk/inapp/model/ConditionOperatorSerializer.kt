/*
 * Converts condition operators between JSON values and ConditionOperator through its from lookup
 * and its raw string.
 */
package com.minevel.aiqua.sdk.inapp.model

import com.minevel.aiqua.sdk.inapp.ConditionOperator
import com.minevel.common.json.ValueSerializer

object ConditionOperatorSerializer : ValueSerializer<ConditionOperator?> {
    override fun fromJsonValue(jsonValue: Any?): ConditionOperator? {
        // The input is stringified first, so a null value reaches from as the text "null".
        return ConditionOperator.from(jsonValue.toString())
    }

    override fun toJsonValue(value: ConditionOperator?): String? {
        return value?.raw
    }

}
