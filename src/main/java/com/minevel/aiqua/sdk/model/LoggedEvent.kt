/*
 * Holds one logged event with its name, timestamp and optional JSON parameters; the string
 * constructor parses the JSON, and a malformed string is logged at debug level and kept as null
 * parameters rather than failing.
 */
package com.minevel.aiqua.sdk.model

import com.minevel.aiqua.sdk.LogLevel
import com.minevel.aiqua.sdk.AiquaUtils
import org.json.JSONException
import org.json.JSONObject

data class LoggedEvent(
    val name: String,
    val timestamp: Long,
    val parameters: JSONObject?
) {

    @Throws(JSONException::class)
    constructor(name: String, timestamp: Long, parametersJson: String?) : this (
        name = name,
        timestamp = timestamp,
        parameters = parametersJson?.let {
            try {
                JSONObject(it)
            } catch (e: JSONException) {
                AiquaUtils.log(LogLevel.DEBUG, "LoggedEventDbAdapter", "Invalid JSON format: %s", it)
                null
            }
        }
    )
}
