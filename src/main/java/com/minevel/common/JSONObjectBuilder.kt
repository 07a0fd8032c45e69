package com.minevel.common

import org.json.JSONException
import org.json.JSONObject

/**
 * Builds a new [JSONObject].
 */
internal class JSONObjectBuilder {

  private val jsonObject = JSONObject()

  /**
   * Returns the resultant [JSONObject].
   */
  fun build(): JSONObject {
    // Returns the live instance, not a copy; later put calls still change an object already
    // returned.
    return jsonObject
  }

  /**
   * Sets name/value pair in the JSON object. If the name is equal to an existing name, then that
   * mapping will be overwritten.
   *
   * @param name The name of the value to put in the JSON object.
   * @param value The value (number, string, boolean, etc.) to associate with the given name.
   * @return This [JSONObjectBuilder] object.
   */
  fun put(name: String, value: Any?): JSONObjectBuilder {
    return this.apply {
      try {
        jsonObject.put(name, value)
      } catch (e: JSONException) {
        // Rethrown unchecked so calls can be chained; org.json rejects values such as NaN or
        // infinite numbers.
        throw RuntimeException(e)
      }
    }
  }
}
