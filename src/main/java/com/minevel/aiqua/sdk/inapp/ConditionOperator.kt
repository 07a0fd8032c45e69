/*
 * Maps the raw operator strings used in condition JSON to enum values. from finds an exact,
 * case-sensitive match across all entries and returns null, after a debug log, for any other
 * string.
 */
package com.minevel.aiqua.sdk.inapp

import com.minevel.aiqua.sdk.LogLevel
import com.minevel.aiqua.sdk.AiquaUtils

enum class ConditionOperator(val raw: String) {

    EQUALS("equals"),
    /**
     * Numeric equality, separate from the string-only EQUALS.
     */
    EQUAL_SIGN("="),
    NOT_EQUAL("!="),
    CONTAINS("contains"),
    GREATER_THAN(">"),
    GREATER_THAN_OR_EQUALS(">="),
    LESSER_THAN("<"),
    LESSER_THAN_OR_EQUALS("<="),
    EXISTS("exists");

    companion object {
        const val LOG_TAG = "ConditionOperator"
        fun from(raw:String) : ConditionOperator? {
            val operator = values().firstOrNull {
                it.raw == raw
            }

            if(operator == null) {
                AiquaUtils.log(LogLevel.DEBUG, LOG_TAG,"Unsupported operator: '${raw}'.")
            }

            return operator
        }
    }
}
