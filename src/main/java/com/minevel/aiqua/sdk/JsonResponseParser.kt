/*
 * Parses a response stream into a JSONObject by reading only its first line, so JSON spread over
 * several lines is cut off. Any failure is rethrown as IOException without the original cause.
 */
package com.minevel.aiqua.sdk

import com.minevel.common.ResponseParser
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

internal class JsonResponseParser : ResponseParser<JSONObject> {
    @Throws(IOException::class)
    override fun parse(inputStream: InputStream): JSONObject {
        return try {
            val reader = BufferedReader(InputStreamReader(inputStream))
            JSONObject(reader.readLine())
        } catch (e: Exception) {
            throw IOException("Response cannot be parsed to JSON")
        }
    }
}
