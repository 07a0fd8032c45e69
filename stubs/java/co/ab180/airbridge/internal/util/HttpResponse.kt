package co.ab180.airbridge.internal.util

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.internal.exception.ApiException
import kotlinx.coroutines.CancellableContinuation
import java.net.HttpURLConnection
import java.net.URLConnection
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.resume

/** Stand-in for the Airbridge SDK's internal HttpResponse and its request helpers: a server's answer body. */
internal class HttpResponse(val body: String)

internal fun URLConnection.asHttpConnection() = this as HttpURLConnection

internal fun HttpURLConnection.withHeader(name: String, value: String) = apply { setRequestProperty(name, value) }

internal fun HttpURLConnection.withDoOutput(doOutput: Boolean) = apply { this.doOutput = doOutput }

internal fun HttpURLConnection.withTimeouts(connectTimeout: Int, readTimeout: Int) = apply {
    this.connectTimeout = connectTimeout
    this.readTimeout = readTimeout
}

/** POSTs body, gzipped when the request says so, and reads the answer. */
internal fun HttpURLConnection.post(body: String): HttpResponse {
    requestMethod = "POST"
    val gzip = getRequestProperty("Content-Encoding") == "gzip"
    (if (gzip) GZIPOutputStream(outputStream) else outputStream).use { it.write(body.toByteArray()) }
    return execute()
}

/** Reads the answer; an error status throws ApiException with the server's body. */
internal fun HttpURLConnection.execute(): HttpResponse = try {
    val status = responseCode
    val text = (if (status < 400) inputStream else errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty()
    if (status >= 400) throw ApiException(status, text)
    HttpResponse(text)
} finally {
    disconnect()
}

internal fun Uri.appendQuery(key: String, value: String): Uri = buildUpon().appendQueryParameter(key, value).build()

/** Resumes unless the coroutine has already ended (timed out or cancelled). */
internal fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) resume(value)
}

/** Stand-in for the Airbridge SDK's internal DeeplinkUtils: which launches are by a link, and marking a link the SDK opens. */
internal object DeeplinkUtils {
    const val EXTRA_DEEPLINK = "airbridge_deeplink"

    fun isDeeplinkLaunch(action: String?, dataString: String?) =
        action == Intent.ACTION_VIEW && !dataString.isNullOrEmpty()

    fun markAsDeeplink(intent: Intent) {
        intent.putExtra(EXTRA_DEEPLINK, true)
    }
}
