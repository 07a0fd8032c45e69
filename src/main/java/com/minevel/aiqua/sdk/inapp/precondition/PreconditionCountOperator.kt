/*
 * Comparison between how many logged events matched and the required count, looked up by its JSON
 * symbol such as ">="; an unknown symbol throws IllegalSchemaException.
 */
package com.minevel.aiqua.sdk.inapp.precondition

enum class PreconditionCountOperator(val raw: String) {

    EQUAL("="),
    NOT_EQUAL("!="),
    GREATER_THAN(">"),
    GREATER_THAN_OR_EQUAL(">="),
    LESS_THAN("<"),
    LESS_THAN_OR_EQUAL("<=");

    companion object {

        /**
         * @throws IllegalSchemaException
         */
        fun from(raw: String): PreconditionCountOperator {
            return values().firstOrNull { it.raw == raw }
                ?: throw IllegalSchemaException("Illegal count operator: $raw")
        }

    }

}
