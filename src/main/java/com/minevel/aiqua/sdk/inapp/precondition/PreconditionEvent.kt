/*
 * Parses one event rule from JSON: the event name to count, the parameter conditions a logged
 * event must meet, and the required count with its comparison. Malformed fields end in
 * IllegalSchemaException, and JSON access errors are wrapped in it.
 */
package com.minevel.aiqua.sdk.inapp.precondition

import com.minevel.aiqua.sdk.inapp.Condition

import org.json.JSONException
import org.json.JSONObject

data class PreconditionEvent(
    val conditions: List<Condition>,
    val count: Int,
    val countOperator: PreconditionCountOperator,
    val eventName: String,
    val operator: PreconditionOperator
) {

    companion object {

        /**
         * @throws IllegalSchemaException
         */
        @Throws(IllegalSchemaException::class)
        fun from(jsonObject: JSONObject): PreconditionEvent {
            try {
                val operator = PreconditionOperator.from(jsonObject.getString("operator"))
                val eventName = jsonObject.getString("eventName")
                // Rejects an empty name and the literal text "null", so neither reaches matching.
                if (eventName.isEmpty() || eventName == "null") {
                    throw IllegalSchemaException("Illegal event name")
                }
                val count = jsonObject.getInt("count")
                // The count must be at least 1; countOperator and conditions are only read after
                // this check, so for a count of 0 or below they need not be present.
                if (count > 0) {
                    val countOperator = PreconditionCountOperator.from(jsonObject.getString("countOperator"))
                    // The conditions array may be empty, which the matcher treats as matching
                    // every logged event with this name.
                    val jsonArray = jsonObject.getJSONArray("conditions")
                    val conditions = ArrayList<Condition>()
                    for (i in 0 until jsonArray.length()) {
                        val itemJsonObject = jsonArray.getJSONObject(i)
                        val condition = Condition(itemJsonObject)
                        conditions.add(condition)
                    }
                    return PreconditionEvent(
                        conditions = conditions,
                        count = count,
                        countOperator = countOperator,
                        eventName = eventName,
                        operator = operator
                    )
                } else {
                    throw IllegalSchemaException("Illegal count: $count")
                }
            } catch (e: JSONException) {
                throw IllegalSchemaException(e)
            }
        }

    }

}
