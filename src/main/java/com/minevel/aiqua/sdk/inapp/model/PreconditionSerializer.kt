/*
 * Builds a Precondition from a JSON object value, returning null for null input, and writes the
 * object back unchanged.
 */
package com.minevel.aiqua.sdk.inapp.model

import com.minevel.aiqua.sdk.inapp.precondition.Precondition
import com.minevel.common.json.ValueSerializer
import org.json.JSONObject

object PreconditionSerializer: ValueSerializer<Precondition?> {
    override fun fromJsonValue(jsonValue: Any?): Precondition? {
        jsonValue ?: return null
        // Re-parsing the string form accepts both a JSONObject and its JSON text, while other text
        // makes JSONObject throw.
        return Precondition.from(JSONObject(jsonValue.toString()))
    }

    override fun toJsonValue(value: Precondition?): Any? {
        // Writing returns the Precondition itself, not JSON.
        return value
    }

}
