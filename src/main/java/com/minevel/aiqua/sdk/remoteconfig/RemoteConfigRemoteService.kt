/*
 * Fetches the app's remote config JSON through the REST client, decodes it into RemoteConfig and
 * passes it on only if it has endpoints and a non-blank dback. Every missing, undecodable or
 * failed response goes through retryIfNeeded, which schedules the tries-counting overload again on
 * the shared timer with a growing delay or gives up by calling the error callback. The public
 * fetchRemoteConfig replaces that timer, so each call starts a new chain. Callbacks from an older
 * chain see a different timer and are dropped.
 */
package com.minevel.aiqua.sdk.remoteconfig

import com.minevel.aiqua.sdk.LogLevel
import com.minevel.aiqua.sdk.AiquaUtils
import com.minevel.common.json.deserialization.deserialize
import com.minevel.common.rest.RestClientApi
import java.io.StringReader
import java.net.MalformedURLException
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import kotlin.math.pow

internal class RemoteConfigRemoteService(
    private val baseUrl: String,
    private val appId: String,
    private val restClient: RestClientApi,
    private var exponentialBaseConstant: Double) : RemoteConfigService {

    /**
     * Singleton error values handed to the error callback, so callers can match them by identity.
     */
    sealed class RemoteConfigRemoteServiceError : Exception() {
        object ResponseDecodingError : RemoteConfigRemoteServiceError()
        object MissingData : RemoteConfigRemoteServiceError()
        object MissingEndpoints : RemoteConfigRemoteServiceError()
        object MalformedRequestURL : RemoteConfigRemoteServiceError()
        object MissingDBack : RemoteConfigRemoteServiceError()
        object Unknown : RemoteConfigRemoteServiceError()
    }

    private val LOG_TAG: String = "RemoteConfigRemoteService"

    /**
     * Counts retries after the first request, so at most four requests are made in a chain.
     */
    private var retryLimit = 3
    /**
     * Shared by all pending retries. Replacing it marks every older request chain as stale.
     */
    private var timer = Timer()

    /**
     * Uses 3.0 as the back-off base when the caller gives none.
     */
    constructor(baseUrl: String,
                appId: String,
                restClient: RestClientApi) : this(baseUrl, appId, restClient, 3.0)

    /**
     * Built once from the constructor arguments, so a baseUrl "base" and appId "app" give
     * "base/app.json".
     */
    private var url = "$baseUrl/$appId.json"

    private fun logDecodeError(it: String) {
        AiquaUtils.log(LogLevel.DEBUG, LOG_TAG, it)
    }

    override fun fetchRemoteConfig(response: (RemoteConfig) -> Unit, error: (Throwable) -> Unit) {
        // A malformed URL fails at once, without any request or retry.
        try { URL(url) } catch (e: MalformedURLException) {
            error(RemoteConfigRemoteServiceError.MalformedRequestURL)
            return
        }

        // Cancelling drops any retries still scheduled by an earlier call before the new chain
        // starts.
        timer.cancel()
        timer = Timer()

        fetchRemoteConfig(response, error, 0)
    }

    /**
     * tries is the number of retries already made and starts at 0.
     */
    internal fun fetchRemoteConfig(response: (RemoteConfig) -> Unit, error: (Throwable) -> Unit, tries: Int) {
        val requestTimer = timer
        restClient.get(url,
            null,
            { data ->
                if (requestTimer !== timer) return@get
                val jsonString: String
                val remoteConfig: RemoteConfig

                if (data == null) {
                    logDecodeError("No data for remote config")
                    retryIfNeeded(tries, this, error, response, RemoteConfigRemoteServiceError.MissingData)
                    return@get
                }

                try {
                    // The data is turned into text and then decoded, so any exception here counts
                    // as a decoding error.
                    jsonString = data.toString()
                    remoteConfig = deserialize(StringReader(jsonString), RemoteConfig::class)
                } catch (e: Exception) {
                    logDecodeError("Failed to decode remote config")
                    retryIfNeeded(tries, this, error, response, RemoteConfigRemoteServiceError.ResponseDecodingError)
                    return@get
                }

                if (remoteConfig.endpoints == null) {
                    logDecodeError("Failed to decode endpoints")
                    retryIfNeeded(tries, this, error, response, RemoteConfigRemoteServiceError.MissingEndpoints)
                    return@get
                }

                val dback = remoteConfig.endpoints.dback
                // A dback made only of whitespace is rejected just like a missing one.
                if (dback == null || dback.isBlank()) {
                    logDecodeError("Failed to decode dback")
                    retryIfNeeded(tries, this, error, response, RemoteConfigRemoteServiceError.MissingDBack)
                    return@get
                }

                response(remoteConfig)
            },
            {
                logDecodeError("Failed to request remote config: $it")
                // A stale failure is still logged but neither retried nor reported.
                if (requestTimer === timer) retryIfNeeded(tries, this, error, response, it)
            }
        )
    }

    // Retries with exponential back-off until retryLimit is reached, then reports the error.
    private fun retryIfNeeded(
        tries: Int,
        service: RemoteConfigRemoteService,
        error: (Throwable) -> Unit,
        response: (RemoteConfig) -> Unit,
        e: Throwable) {

        if (tries < service.retryLimit) {
            // With base 3.0 the waits are 3000, 9000 and 27000 ms for tries 0, 1 and 2. At tries 3
            // the error is reported.
            val waitTime = service.exponentialBaseConstant.pow((tries + 1).toDouble()) * 1000
            service.timer.schedule(object : TimerTask() {
                override fun run() { service.fetchRemoteConfig(response, error, tries + 1) }
            }, waitTime.toLong())
        } else { error(e) }
    }
}
