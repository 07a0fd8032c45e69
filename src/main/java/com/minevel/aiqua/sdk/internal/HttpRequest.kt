/*
 * Built through create (GET) or createWithBody (POST of the JSON text), a request takes headers,
 * timeouts and an SSL socket factory. send then opens the connection, writes any body and reads
 * the whole reply as text. The setters only change fields that send reads, so they must be called
 * before it.
 */
package com.minevel.aiqua.sdk.internal

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import org.json.JSONObject

/**
 * One HTTP request of the AIQUA SDK (GET, or POST with a JSON body). send() never throws: a
 * failure before any response comes back as status -1 with the exception's class name as text.
 */
class HttpRequest private constructor(private val url: String, private val body: JSONObject?) {
    class Response(val statusCode: Int, val responseText: String)

    private val headers = LinkedHashMap<String, String?>()
    private var connectTimeout = 10_000
    private var readTimeout = 10_000
    private var socketFactory: SSLSocketFactory? = null

    /**
     * Returns this so calls chain; a null value is stored but send skips it, and setting a key
     * again replaces its value while the LinkedHashMap keeps its first position.
     */
    fun setHeader(key: String, value: String?): HttpRequest = apply { headers[key] = value }

    fun setConnectTimeout(millis: Int) {
        connectTimeout = millis
    }

    fun setReadTimeout(millis: Int) {
        readTimeout = millis
    }

    /** The sockets an HTTPS request goes through (the SDK's own trusted roots). */
    fun setSslContext(factory: SSLSocketFactory?) {
        socketFactory = factory
    }

    fun send(): Response {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            // The factory is applied only to HTTPS connections; for plain HTTP, or when none was
            // set, the platform default stays.
            if (connection is HttpsURLConnection) socketFactory?.let { connection.sslSocketFactory = it }
            connection.connectTimeout = connectTimeout
            connection.readTimeout = readTimeout
            headers.forEach { (key, value) -> if (value != null) connection.setRequestProperty(key, value) }
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                // The body is written before responseCode is read, because reading the code sends
                // the request; toByteArray encodes the text as UTF-8.
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            // Statuses below 400 read inputStream and 4xx or 5xx read errorStream, which can be
            // null when there is no body; a 404 with no body then gives Response(404, "").
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            Response(code, stream?.bufferedReader()?.use { it.readText() } ?: "")
        } catch (e: IOException) {
            // MalformedURLException and timeouts are IOExceptions too, so a timed-out read gives
            // Response(-1, "SocketTimeoutException").
            Response(-1, e.javaClass.simpleName)
        } catch (e: OutOfMemoryError) {
            Response(-1, "OutOfMemoryError")
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        fun create(url: String) = HttpRequest(url, null)
        fun createWithBody(url: String, body: JSONObject) = HttpRequest(url, body)
    }
}
