package com.minevel.common

import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * A [ResponseParser] that parses an [InputStream] into a [JSONObject].
 *
 * @throws IOException if response cannot be parsed to JSON.
 */
internal class JSONResponseParser : ResponseParser<JSONObject> {

  @Throws(IOException::class)
  override fun parse(inputStream: InputStream): JSONObject {
    return try {
      val reader = BufferedReader(InputStreamReader(inputStream))
      // Only the first line is read, so the JSON body must sit on one line. An empty stream gives
      // null and also ends in IOException.
      JSONObject(reader.readLine())
    } catch (e: Exception) {
      throw IOException("Response cannot be parsed to JSON")
    }
  }
}
