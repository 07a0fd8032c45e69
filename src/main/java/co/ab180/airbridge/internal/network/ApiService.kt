/*
 * Builds and sends the SDK's HTTP calls: event tracking, deferred deeplink lookup, log reports,
 * attribution results and tracking-link resolution. Each public method switches to Dispatchers.IO
 * and opens its connection through openConnection. That method adds the token, JSON headers and
 * timeouts, and may swap the host. Each call then adds its own headers or query parameters and
 * posts or executes the request. JSON is written and read with a new Gson instance on each call.
 */
package co.ab180.airbridge.internal.network

import android.net.Uri

import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.LogPayload
import co.ab180.airbridge.internal.network.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.network.request.ReportRequest
import co.ab180.airbridge.internal.network.response.DeferredDeeplinkResult
import co.ab180.airbridge.internal.network.response.TrackingLinkResult
import co.ab180.airbridge.internal.network.response.dto.DeferredDeeplinkDto
import co.ab180.airbridge.internal.signature.SdkSignatureSetup
import co.ab180.airbridge.internal.util.HttpResponse
import co.ab180.airbridge.internal.util.appendQuery
import co.ab180.airbridge.internal.util.asHttpConnection
import co.ab180.airbridge.internal.util.execute
import co.ab180.airbridge.internal.util.post
import co.ab180.airbridge.internal.util.withDoOutput
import co.ab180.airbridge.internal.util.withHeader
import co.ab180.airbridge.internal.util.withTimeouts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.net.HttpURLConnection
import java.net.URL

internal class ApiService(
    private val appName: String,
    private val appToken: String,
    private val httpClient: ApiClient
) {
    suspend fun trackEvent(
        eventCategory: Int,
        requestTimestamp: Long,
        timestamp: Long,
        payloadJson: String,
        signature: String? = null
    ): HttpResponse {
        // Posts payloadJson unchanged to the per-category endpoint. The signature timestamp header
        // takes requestTimestamp while X-Airbridge-Request-Timestamp takes timestamp, so the two
        // may differ.
        return withContext(Dispatchers.IO) {
            val httpURLConnection =
                openConnection("https://core.airbridge.io/api/v4/apps/$appName/events/mobile-app/$eventCategory")
            // Signature headers are sent only when both a signature and a secret ID are available
            if (signature != null &&
                SdkSignatureSetup.secretId?.also {
                    // Runs only when signature is non-null (short-circuit) and secretId is
                    // non-null, so the three signature headers are always added together or not at
                    // all.
                    httpURLConnection.withHeader(
                        "X-Airbridge-Signature-Secret-ID",
                        it
                    )
                } != null
            ) {
                httpURLConnection.withHeader("X-Airbridge-Signature", signature)
                httpURLConnection.withHeader("X-Airbridge-Signature-Timestamp", requestTimestamp.toString())
            }
            httpURLConnection.withHeader("X-Airbridge-Request-Timestamp", timestamp.toString())
            val uploadUrl = httpURLConnection.withDoOutput(true)
            uploadUrl.post(payloadJson)
        }
    }

    /**
     * Posts the Gson JSON of the request, parses the response body as DeferredDeeplinkDto and
     * converts it with toResult; network and parse exceptions are not caught here.
     */
    suspend fun getDeferredDeeplink(reportRequest: DeferredDeeplinkRequest): DeferredDeeplinkResult =
        withContext(Dispatchers.IO) {
            Gson().fromJson<DeferredDeeplinkDto>(
                openConnection("https://core.airbridge.io/api/v3/apps/$appName/events/mobile-app/deferred-deeplink")
                    .withDoOutput(true).post(Gson().toJson(reportRequest)).body,
                object : TypeToken<DeferredDeeplinkDto>() {}.type
            ).toResult()
        }

    suspend fun report(
        encodeType: LogPayload,
        request: ReportRequest
    ): HttpResponse {
        return withContext(Dispatchers.IO) {
            // encodeType.path picks the last path segment, and this call adds Content-Encoding:
            // gzip on top of the common headers.
            openConnection("https://android.sdk-log.airbridge.io/api/v3/apps/$appName/logs/${encodeType.path}")
                .withHeader("Content-Encoding", "gzip")
                .withDoOutput(true)
                .post(Gson().toJson(request))
        }
    }

    suspend fun getAttributionResult(
        deviceUuid: String,
        installEventUuid: String,
        longPollingTimeInMillis: Int
    ): Map<String, String> {
        return withContext(Dispatchers.IO) {
            // The path uses the DEEPLINK_INSTALL event code, and device_uuid and
            // install_event_uuid are passed as query parameters.
            val attributionResultUri = Uri.parse(
                "https://core.airbridge.io/api/v3/apps/" +
                    appName + "/events/mobile-app/" + EventType.DEEPLINK_INSTALL.code +
                    "/attribution-result"
            )
                .appendQuery("device_uuid", deviceUuid)
                .appendQuery("install_event_uuid", installEventUuid)
            // A non-zero polling time asks the server to hold the request open for that long
            val result =
                if (longPollingTimeInMillis == 0) {
                    openConnection(attributionResultUri.toString())
                } else {
                    val pollingParam = attributionResultUri
                        .appendQuery("long_polling", true.toString())
                        .toString()
                    // The polling time replaces the 30000 ms default for both connect and read
                    // timeouts; for example, 20000 allows up to 20 s for each.
                    openConnection(pollingParam, longPollingTimeInMillis)
                }.execute()
            // Reads the body as a string-to-string map; invalid JSON makes Gson throw, and it is
            // not caught here.
            Gson().fromJson<Map<String, String>>(
                result.body,
                object : TypeToken<Map<String, String>>() {}.type
            )
        }
    }

    suspend fun getTrackingLinkResult(
        trackingLinkUrl: String,
        deviceUuid: String?,
        userAgent: String,
        adType: String,
        noEventProcessing: Boolean,
    ): TrackingLinkResult {
        return withContext(Dispatchers.IO) {
            // ad_type and no_event_processing ("1" or "0") are always added, but device_uuid only
            // when it is non-null and non-empty.
            var url =
                Uri.parse(trackingLinkUrl)
                    .appendQuery("ad_type", adType)
                    .appendQuery(
                        "no_event_processing",
                        if (noEventProcessing) "1" else "0"
                    )

            if (!deviceUuid.isNullOrEmpty()) {
                url = url.appendQuery("device_uuid", deviceUuid)
            }

            // This is the only call that sets a User-Agent header; the body is parsed into
            // TrackingLinkResult.
            Gson().fromJson<TrackingLinkResult>(
                openConnection(url.toString()).withHeader(
                    "User-Agent",
                    userAgent
                ).execute().body,
                object : TypeToken<TrackingLinkResult>() {}.type
            )
        }
    }

    /**
     * Shared setup for every request; timeout sets both the connect and the read timeout.
     */
    private fun openConnection(url: String, timeout: Int = 30000): HttpURLConnection {
        // The SDK's hosts, or the replacement server when "mall.server.url" is set.
        val server = System.getProperty("mall.server.url")?.trimEnd('/')?.takeIf { it.isNotEmpty() }
        // The regex replaces only a leading https scheme and host, so the path and query stay.
        // URLs that don't start with https, no property, or a property that trims to nothing all
        // leave the URL unchanged.
        return httpClient.open(URL(if (server == null) url else url.replaceFirst(Regex("^https://[^/]+"), server)))
            .asHttpConnection()
            .withHeader("Authorization", "AIRBRIDGE-SDK-TOKEN $appToken")
            .withHeader("Content-Type", "application/json")
            .withHeader("Accept", "application/json")
            .withHeader("Accept-Encoding", "utf-8")
            .withTimeouts(timeout, timeout)
    }
}
