/*
 * Runs blocking HttpURLConnection GET and POST requests on a coroutine dispatcher, Dispatchers.IO
 * by default, and passes the response body to the caller's ResponseParser. Both methods set caller
 * headers and fixed timeouts and treat any status other than 200 as failure. Any exception, parser
 * errors included, reaches the caller wrapped in an IOException, and an opened connection is
 * disconnected in finally.
 */
package com.minevel.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * A client for issuing HTTP requests.
 */
internal class HTTPClient(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

  /**
   * Issues HTTP GET requests.
   */
  suspend fun <T> get(
      url: URL,
      headers: MutableMap<String, String>?,
      responseParser: ResponseParser<T>
  ): T = withContext(dispatcher) {
    var conn: HttpURLConnection? = null

    try {
      conn = url.openConnection() as HttpURLConnection
      conn.apply {
        // Headers must be set before connect(), since HttpURLConnection rejects request properties
        // once connected.
        headers?.forEach { (key, value) -> setRequestProperty(key, value) }
        requestMethod = "GET"
        connectTimeout = CONN_TIMEOUT_MILLIS
        readTimeout = READ_TIMEOUT_MILLIS
        connect()
      }
      if (conn.responseCode != HttpURLConnection.HTTP_OK) {
        // The catch below rewraps this, so callers see this message only as the cause.
        throw IOException("RESTClient request error")
      }
      responseParser.parse(conn.inputStream)
    } catch (e: Exception) {
      throw IOException("HTTPClient request error", e)
    } finally {
      conn?.disconnect()
    }
  }

  /**
   * Issues HTTP POST requests.
   */
  suspend fun <T> post(
      url: URL,
      headers: MutableMap<String, String>?,
      request: JSONObject?,
      responseParser: ResponseParser<T>
  ): T = withContext(dispatcher) {
    var conn: HttpURLConnection? = null

    try {
      conn = url.openConnection() as HttpURLConnection
      conn.apply {
        headers?.forEach { (key, value) -> setRequestProperty(key, value) }
        requestMethod = "POST"
        doOutput = true
        connectTimeout = CONN_TIMEOUT_MILLIS
        readTimeout = READ_TIMEOUT_MILLIS
        // Fetching outputStream connects implicitly; a null request sends an empty body.
        outputStream?.use { it.write(request?.toString()?.toByteArray() ?: ByteArray(0)) }
      }
      if (conn.responseCode != HttpURLConnection.HTTP_OK) {
        throw IOException("HTTPClient request error")
      }
      responseParser.parse(conn.inputStream)
    } catch (e: Exception) {
      throw IOException("HTTPClient request error", e)
    } finally {
      conn?.disconnect()
    }
  }

  companion object {

    /**
     * 10 seconds to connect, 30 seconds per read.
     */
    private const val CONN_TIMEOUT_MILLIS = 10000
    private const val READ_TIMEOUT_MILLIS = 30000
  }
}
