/*
 * Converts precondition operators between JSON values and PreconditionOperator through its from
 * lookup and raw string.
 */
package com.minevel.aiqua.sdk.inapp.model

import com.minevel.aiqua.sdk.inapp.precondition.PreconditionOperator
import com.minevel.common.json.ValueSerializer

object PreconditionOperatorSerializer: ValueSerializer<PreconditionOperator> {
    override fun fromJsonValue(jsonValue: Any?): PreconditionOperator {
        // Stringifying first means a non-string value is matched by its text form.
        return PreconditionOperator.from(jsonValue.toString())
    }

    override fun toJsonValue(value: PreconditionOperator): String {
        return value.raw
    }
}
