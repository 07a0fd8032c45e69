/*
 * Parses a full precondition from JSON: a time range, an exclude group and an include group of
 * events, each built by its own from method. It rejects a precondition that has no events at all.
 */
package com.minevel.aiqua.sdk.inapp.precondition

import org.json.JSONException
import org.json.JSONObject

data class Precondition(
    val timeRange: TimeRange,
    val excludes: AdditionalCondition,
    val includes: AdditionalCondition
) {

    companion object {

        /**
         * @throws IllegalSchemaException
         */
        @JvmStatic
        @Throws(IllegalSchemaException::class)
        fun from(jsonObject: JSONObject): Precondition {
            // All three keys are required; a missing one raises JSONException, which is wrapped
            // below.
            try {
                val timeRangeJsonObject = jsonObject.getJSONObject("timeRange")
                val timeRange = TimeRange.from(timeRangeJsonObject)
                val excludesJsonObject = jsonObject.getJSONObject("excludes")
                val excludes = AdditionalCondition.from(excludesJsonObject)
                val includesJsonObject = jsonObject.getJSONObject("includes")
                val includes = AdditionalCondition.from(includesJsonObject)
                // One side may be empty but not both, so a parsed precondition has at least one
                // group of events to test.
                if (excludes.events.isEmpty() && includes.events.isEmpty()) {
                    throw IllegalSchemaException("Excludes and includes events are empty")
                }
                return Precondition(
                    timeRange = timeRange,
                    excludes = excludes,
                    includes = includes
                )
            } catch (e: JSONException) {
                throw IllegalSchemaException(e)
            }
        }

    }

}
