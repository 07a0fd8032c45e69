/*
 * Converts precondition count operators between JSON values and PreconditionCountOperator through
 * its from lookup and its raw string.
 */
package com.minevel.aiqua.sdk.inapp.model

import com.minevel.common.json.ValueSerializer

object PreconditionCountOperatorSerializer: ValueSerializer<com.minevel.aiqua.sdk.inapp.precondition.PreconditionCountOperator> {
    override fun fromJsonValue(jsonValue: Any?): com.minevel.aiqua.sdk.inapp.precondition.PreconditionCountOperator {
        // Any input, whether a number or null, is stringified first, so null arrives at from as
        // "null".
        return com.minevel.aiqua.sdk.inapp.precondition.PreconditionCountOperator.from(jsonValue.toString())
    }

    override fun toJsonValue(value: com.minevel.aiqua.sdk.inapp.precondition.PreconditionCountOperator): String {
        return value.raw
    }
}
