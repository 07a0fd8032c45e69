/*
 * Posts a JSON payload to a per-app data endpoint built from stored preferences and reports the
 * outcome through two callbacks. Every failure path increments a persisted retry counter before
 * calling onError: an unusable URL, a response whose "success" flag is not true, a null response,
 * or a transport error. Success calls onResponse(true) and leaves the counter untouched. Callers
 * read and reset that counter through retryCount and setRetryCount.
 */
package com.minevel.aiqua.sdk.datacollection

import android.content.Context
import com.minevel.aiqua.sdk.AiquaUtils
import com.minevel.aiqua.sdk.repo.PreferenceStorage
import com.minevel.common.MinevelLogger
import com.minevel.common.rest.RestClientApi
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

class DataUploader(private val context: Context, private val restClient: RestClientApi) {
    private val localStore = PreferenceStorage(context)

    /**
     * Read through localStore on every access rather than held in a field.
     */
    private val appId: String
        get() = localStore.appId

    val retryCount: Long
        get() = localStore.errors

    val dataUrl: String
        get() {
            // Returns "" when the endpoint is null or the app id is empty; for example, endpoint E
            // and app id A yield "E/A/data/".
            val apiEndpoint = localStore.dbackEndpoint ?: return ""
            val appId = appId
            return if (appId.isEmpty()) "" else "$apiEndpoint/$appId/data/"
        }

    fun setRetryCount(errors: Long) {
        localStore.setErrors(errors)
    }

    fun sendData(data: JSONObject, onResponse: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        try {
            // Built only to validate the string; an empty string has no protocol, so it also
            // throws here.
            URL(dataUrl)
        } catch (e: MalformedURLException) {
            MinevelLogger.Loggers.e(if (dataUrl.isEmpty()) "Empty URL" else "Invalid URL")
            setRetryCount(retryCount + 1)
            onError(UploadException.InvalidUrlException)
            return
        }

        val headers = mapOf(
            "Content-Type" to "application/json",
            "appSecret" to AiquaUtils.hashAppSecret(appId),
            "algorithm" to "SHA256",
            "Package-Name" to context.packageName
        )

        // A body without a "success" key throws JSONException and is handled the same way as
        // "success": false.
        restClient.post(dataUrl, headers, data, {
            if (it != null) {
                try {
                    val isSuccess = it.getBoolean("success")
                    if (!isSuccess) {
                        MinevelLogger.Loggers.e("Invalid response")
                        setRetryCount(retryCount + 1)
                        onError(UploadException.InvalidResponseException)
                        return@post
                    }
                } catch (e: JSONException) {
                    MinevelLogger.Loggers.e("Invalid response")
                    setRetryCount(retryCount + 1)
                    onError(UploadException.InvalidResponseException)
                    return@post
                }
                onResponse(true)
            } else {
                MinevelLogger.Loggers.e("Null response")
                setRetryCount(retryCount + 1)
                onError(UploadException.InvalidResponseException)
            }
        }, {
            MinevelLogger.Loggers.w("Failed to send data to server. Probably because the network is not available.")
            // The transport error is passed to onError unchanged, unlike the response checks,
            // which use the sealed exceptions below.
            setRetryCount(retryCount + 1)
            onError(it)
        })
    }

    /**
     * Singleton error objects let callers match failure kinds with a when expression on the sealed
     * type.
     */
    sealed class UploadException : Exception() {
        object InvalidUrlException : UploadException()

        object InvalidResponseException : UploadException()
    }
}
