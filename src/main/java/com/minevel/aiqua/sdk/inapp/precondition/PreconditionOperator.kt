/*
 * Combines a group's events, and one event's conditions; parsed from exact "AND" or "OR" text,
 * else IllegalSchemaException.
 */
package com.minevel.aiqua.sdk.inapp.precondition

enum class PreconditionOperator(val raw: String) {

    AND("AND"),
    OR("OR");

    companion object {

        /**
         * @throws IllegalSchemaException
         */
        fun from(raw: String): PreconditionOperator {
            return values().firstOrNull { it.raw == raw }
                ?: throw IllegalSchemaException("Illegal operator: $raw")
        }

    }

}
