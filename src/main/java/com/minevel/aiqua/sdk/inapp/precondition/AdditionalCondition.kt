/*
 * Parses one group of precondition events from JSON, joined by a single AND or OR operator, and
 * wraps JSON access errors in IllegalSchemaException.
 */
package com.minevel.aiqua.sdk.inapp.precondition

import org.json.JSONException
import org.json.JSONObject

data class AdditionalCondition(
    val events: List<PreconditionEvent>,
    val operator: PreconditionOperator
) {

    companion object {

        /**
         * @throws IllegalSchemaException
         */
        @Throws(IllegalSchemaException::class)
        fun from(jsonObject: JSONObject): AdditionalCondition {
            // The operator is read before the events, so a bad or missing operator fails without
            // parsing any event; an empty events array is accepted here.
            try {
                val operator = PreconditionOperator.from(jsonObject.getString("operator"))
                val jsonArray = jsonObject.getJSONArray("events")
                val events = ArrayList<PreconditionEvent>()
                for (i in 0 until jsonArray.length()) {
                    val eventJsonObject = jsonArray.getJSONObject(i)
                    val event = PreconditionEvent.from(eventJsonObject)
                    // Every event must carry the same operator as its group, so an OR group cannot
                    // hold an AND event.
                    if (event.operator != operator) {
                        throw IllegalSchemaException("Illegal precondition event operator: ${event.operator}")
                    }
                    events.add(event)
                }
                return AdditionalCondition(
                    events = events,
                    operator = operator
                )
            } catch (e: JSONException) {
                throw IllegalSchemaException(e)
            }
        }

    }

}
