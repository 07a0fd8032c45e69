package com.minevel.aideal.model

import com.minevel.common.MinevelLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Model to parse the String sent from web view */
class EmitArgFromWebView private constructor(
  val id: String? = null,
  val event: String,
  val data: Any? = null
) {
  companion object {
    /** Parse JSON-like string to JSONObject or JSONArray */
    private fun parseJSON(json: String?): Any? {
      // Null or empty input gives null without trying to parse.
      if (json.isNullOrEmpty()) return null
      return try {
        // try to parse object
        JSONObject(json)
      } catch (e: JSONException) {
        // Tries an object, then an array, then keeps the raw text, so data never fails parsing.
        try {
          // try to parse array
          JSONArray(json)
        } catch (e: JSONException) {
          // return original string
          json
        }
      }
    }

    /**
     * Returns null after a warning when the text is not a JSON object or lacks "event".
     */
    fun fromString(argString: String): EmitArgFromWebView? {
      return try {
        val jsonObject = JSONObject(argString)
        EmitArgFromWebView(
          id = jsonObject.optString("id", null),
          event = jsonObject.getString("event"),
          data = parseJSON(jsonObject.optString("data"))
        )
      } catch (e: Exception) {
        MinevelLogger.Loggers.w("AiDeal", e.message)
        null
      }
    }
  }
}
