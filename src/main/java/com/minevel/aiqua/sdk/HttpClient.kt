/*
 * Opens a connection to the URL, allows ten seconds each to connect and to read, and hands the
 * body of a 200 response to the caller's parser; any other status becomes an IOException naming
 * the code and the URL.
 */
package com.minevel.aiqua.sdk

import com.minevel.common.ResponseParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Blocking GET for the AIQUA SDK's server calls; only a 200 response is parsed.
 */
class HttpClient {
    @Throws(IOException::class)
    fun <T> execute(url: URL, parser: ResponseParser<T>): T {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            // use closes the stream even when the parser throws; that exception reaches the caller
            // after the finally block disconnects.
            return connection.inputStream.use { parser.parse(it) }
        } finally {
            connection.disconnect()
        }
    }
}
