package com.minevel.common

/**
 * Exception happening when the JSON format is malformed.
 */
internal class MalformedJSONException
  /**
   * @param message A message describing why the [JSONObject] is malformed.
   */
  (message: String) : MinevelException(message)
