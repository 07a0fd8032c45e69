/*
 * Runs JSON GET and POST calls one at a time on a single background thread that the constructor
 * starts. get and post only enqueue a RestRequest. The worker takes requests in FIFO order and
 * calls execute, which sends through HttpRequest and maps the status and body to onResponse or
 * onError. Every callback goes through dispatch, so it runs on the given executor or, without one,
 * on the worker thread itself.
 */
package com.minevel.common.rest

import android.os.Build
import android.util.Log
import com.minevel.aiqua.sdk.internal.HttpRequest
import com.minevel.common.ssl.SslContextProvider
import java.io.IOException
import java.net.MalformedURLException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONException
import org.json.JSONObject

class RestClient(
    private val callbackExecutor: Executor? = null
) : RestClientApi {

    inner class RestRequest(
        val method: String, val url: String,
        private val headers: Map<String, String>?, private val body: JSONObject?,
        val onResponse: (JSONObject?) -> Unit,
        val onError: (Throwable) -> Unit,
        private val connectTimeout: Int?,
        private val readTimeout: Int?
    ) {

        private var retried: Boolean = false

        /**
         * Turns a response text that is exactly one of these class names into a new instance with
         * no message; any other text gives null.
         */
        private fun createException(msg: String?): Throwable? {
            return when (msg) {
                "OutOfMemoryError" -> OutOfMemoryError()
                "MalformedURLException" -> MalformedURLException()
                "CertPathValidatorException" -> CertPathValidatorException()
                "IOException" -> IOException()
                else -> null
            }
        }

        fun execute(httpRequest: HttpRequest? = null) {
            // A retry passes its earlier HttpRequest back in, keeping the SSL context set on it;
            // otherwise every non-GET method gets a body, which is an empty JSON object when none
            // was given.
            val request = (httpRequest ?: when {
                method == "GET" ->
                    HttpRequest.create(url)
                else ->
                    HttpRequest.createWithBody(url, body ?: JSONObject())
                        .setHeader("Content-Type", "application/json")
            }).also {
                connectTimeout?.let(it::setConnectTimeout)
                readTimeout?.let(it::setReadTimeout)
                headers?.keys?.forEach { key -> it.setHeader(key, headers[key]) }
            }
            val response = request.send()
            val code = response.statusCode
            when (code) {
                200 -> {
                    // A 200 with a blank body counts as success with null data, not as a parse
                    // error.
                    if (response.responseText.isNullOrBlank()) {
                        dispatch { onResponse(null) }
                    } else {
                        // A 200 body may still name an exception, and it is then reported as that
                        // error instead of being parsed.
                        val error = createException(response.responseText)
                        if (error != null)
                            dispatch { onError(error) }
                        else try {
                            val data = JSONObject(response.responseText)
                            dispatch { onResponse(data) }
                        } catch (e: JSONException) {
                            Log.e(tag, "Invalid JSON response: ${response.responseText}")
                            dispatch { onError(e) }
                        }
                    }
                }
                -1 -> {
                    // Status -1 carries an exception name in the body, so "IOException" yields
                    // onError(IOException()), while unrecognised text becomes
                    // ErrorResponseException.
                    val e = createException(response.responseText)
                    if (e != null) {
                        // True means a retry has already run and dispatched its own outcome, so
                        // dispatching here would report the result twice.
                        if (!handleCertError(e, request))
                            dispatch { onError(e) }
                    } else {
                        Log.e(tag, "Unknown error: ${response.responseText}")
                        dispatch { onError(RestClientApi.ErrorResponseException(response.responseText)) }
                    }
                }
                else -> {
                    Log.e(tag, "Unexpected HTTP status: $code ${response.responseText}")
                    // Any other status, including other 2xx codes, is reported as an error.
                    dispatch { onError(RestClientApi.HttpStatusException(code, response.responseText)) }
                }
            }
        }

        // On API 25 and lower, a certificate path failure is retried once with the provider's SSL context
        private fun handleCertError(e: Throwable, request: HttpRequest): Boolean {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && e is CertPathValidatorException && !retried) {
                retried = true
                request.setSslContext(SslContextProvider.createSocketFactory())
                // The retry runs synchronously on the worker thread before the next queued request
                // is taken.
                execute(request)
                return true
            }
            return false
        }

    }

    private val tag = "RESTClient"

    /**
     * The queue is unbounded, so offer in get and post never blocks or fails, while take blocks
     * the worker whenever the queue is empty.
     */
    private val requestQueue = LinkedBlockingQueue<RestRequest?>()
    private val workerThread = Thread(Runnable { invokeAction() })
    private var connectTimeout: Int? = null
    private var readTimeout: Int? = null

    init {
        workerThread.name = tag
        workerThread.start()
    }

    override fun get(
        url: String, headers: Map<String, String>?,
        response: (JSONObject?) -> Unit, error: (Throwable) -> Unit
    ) {
        requestQueue.offer(
            RestRequest(
                "GET", url, headers, null, response, error,
                connectTimeout, readTimeout
            )
        )
    }

    override fun post(
        url: String, headers: Map<String, String>?, body: JSONObject?,
        response: (JSONObject?) -> Unit, error: (Throwable) -> Unit
    ) {
        requestQueue.offer(
            RestRequest(
                "POST", url, headers, body, response, error,
                connectTimeout, readTimeout
            )
        )
    }

    private fun invokeAction() {
        while (true) {
            val request = requestQueue.take() ?: break
            try {
                Log.d(tag, "Making request: ${request.method} ${request.url}")
                // Anything execute throws is routed to onError, so one failed request does not
                // stop the loop.
                request.execute()
            } catch (t: Throwable) {
                Log.e(tag, "Failed to request: ${request.method} ${request.url}", t)
                dispatch { request.onError(t) }
            }
            Log.d(tag, "Taking next session...")
        }
    }

    private fun dispatch(action: () -> Unit) {
        try {
            // Only exceptions from an inline action or from the executor's hand-off are caught
            // here; a callback that throws on the executor's own thread is outside this try.
            if (callbackExecutor != null) callbackExecutor.execute { action() }
            else action()
        } catch (t: Throwable) {
            Log.e(tag, "Failed to dispatch result.", t)
        }
    }
}
