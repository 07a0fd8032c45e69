/*
 * Sends impression and click requests for a tracking link through the API service, and on a click
 * opens the destination the response returns. Both paths fetch a UUID unless incognito is set,
 * then pass it with the device ID and an event label. An impression throws the result away. A
 * click tries the deeplink first and falls back to the web URL, and it reports a deeplink move
 * into this app to the tracker. The non-suspending overloads launch on GlobalScope and return the
 * Job.
 */
package co.ab180.airbridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.internal.TrackingController
import co.ab180.airbridge.internal.event.EventFilter
import co.ab180.airbridge.internal.event.EventPipelineHandle
import co.ab180.airbridge.internal.exception.ApiException
import co.ab180.airbridge.internal.network.ApiService
import co.ab180.airbridge.throwable.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AirbridgePlacement internal constructor(
    private val context: Context,
    private val config: AirbridgeConfig,
    private val apiService: ApiService,
    private val deviceInfo: EventFilter,
    private val uuidProvider: EventPipelineHandle,
    private val tracker: TrackingController
) {

    /**
     * Returns true only when an activity was started for a non-empty URL; any exception from
     * parsing or startActivity, for example when no app can handle the URI, yields false instead
     * of propagating.
     */
    private fun openUrl(url: String?): Boolean {
        return try {
            if (url.isNullOrEmpty()) {
                return false
            }

            Uri.parse(url).let { uri ->
                Intent(Intent.ACTION_VIEW, uri).apply {
                    // NEW_TASK lets startActivity work from a non-Activity context such as the
                    // application context; SINGLE_TOP reuses the target activity if it is already
                    // on top.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }.also {
                context.startActivity(it)
            }

            true
        } catch (throwable: Throwable) {
            false
        }
    }

    suspend fun _impression(
        trackingLink: String, incognito: Boolean
    ) {
        // Incognito sends a null UUID, so the request carries the device ID but no per-install
        // identifier.
        val uuid = if (incognito) null else uuidProvider.getUuid()
        apiService.getTrackingLinkResult(
            trackingLink,
            uuid,
            deviceInfo.getDeviceId(),
            "view",
            false
        )
    }

    /**
     * Runs on the IO dispatcher without waiting; the Job can be joined or cancelled, and no error
     * ever reaches the caller.
     */
    fun impression(trackingLink: String, incognito: Boolean): Job =
        GlobalScope.launch(Dispatchers.IO) {
            try {
                _impression(trackingLink, incognito)
            } catch (throwable: Throwable) {
                // Impression failures are ignored.
            }
        }

    @Throws(HttpException::class)
    suspend fun click(
        trackingLink: String, incognito: Boolean
    ): Boolean {
        val uuid = if (incognito) null else uuidProvider.getUuid()
        try {
            val result = apiService.getTrackingLinkResult(
                trackingLink,
                uuid,
                deviceInfo.getDeviceId(),
                "server_to_server_click",
                false
            )
            // The web URL is tried only when the deeplink is empty or could not be opened, so a
            // result with neither returns false.
            if (openUrl(result.deeplink)) {
                // The tracker is told only when the response names this app (config.name); links
                // into other apps open with no tracking call.
                if (result.appName == config.name) {
                    if (!result.deeplink.isNullOrEmpty()) {
                        tracker.trackDeeplinkMove(result.deeplink)
                    }
                }
                return true
            }
            return openUrl(result.webUrl)
        } catch (throwable: Throwable) {
            // API errors become HttpException carrying the status code; anything else, including
            // coroutine cancellation, is rethrown unchanged.
            if (throwable is ApiException) {
                throw HttpException(
                    throwable.statusCode,
                    throwable.message,
                    throwable
                )
            }
            throw throwable
        }
    }

    /**
     * Runs on the Main dispatcher; onComplete follows onSuccess only, so on failure the callback
     * gets onFailure alone.
     */
    fun click(trackingLink: String, incognito: Boolean, callback: AirbridgeCallback<Boolean>? = null): Job =
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val success = click(
                    trackingLink, incognito
                )
                callback?.onSuccess(success)
                callback?.onComplete()
            } catch (throwable: Throwable) {
                callback?.onFailure(throwable)
            }
        }
}
