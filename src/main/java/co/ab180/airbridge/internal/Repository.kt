/*
 * Declares the data layer that the SDK calls into: identity and opt-out state, event recording and
 * flushing, transmit-interval timing, attribution lookup, user attributes, logging and push
 * tokens. Most members suspend, so callers need a coroutine, but deliverWhen, resetSession,
 * setUserAttributes, stop and registerPushToken are plain calls.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.event.Seed
import co.ab180.airbridge.internal.network.model.EventType

internal interface Repository {
    suspend fun clearData()
    val deviceUuid: String?
    suspend fun getInstallId(): String
    val isOptedOut: Boolean

    suspend fun getNextTransmitTimestamp(timeInMillis: Long): Long
    suspend fun flushEvents()
    /**
     * The default of 0 matches the value that ApiService.getAttributionResult treats as a request
     * without long polling.
     */
    suspend fun getAttributionResult(longPollingTimeInMillis: Int = 0): Map<String, String>
    fun deliverWhen(predicate: () -> Boolean, deliverCallback: (String) -> Unit)

    suspend fun isTransmissionDue(timeInMillis: Long): Boolean
    suspend fun log(priority: Int, tag: String, message: String, t: Throwable?)
    suspend fun processData(dataString: String): String
    suspend fun recordEvent(eventType: EventType, dataString: String?): EventType
    fun resetSession()

    fun setUserAttributes(
        id: String?,
        email: String?,
        phone: String?,
        alias: Map<String, String?>,
        attrs: Map<String, Any?>
    )
    fun stop()
    suspend fun trackSeed(seed: Seed)
    /**
     * With no argument, the timestamp is the current wall-clock time in milliseconds.
     */
    suspend fun updateEventTransmitIntervalTimestamp(timeMillis: Long = System.currentTimeMillis()): Long

    suspend fun sendPendingEvents()

    fun registerPushToken(token: String, onPrepare: (() -> Unit)? = null)
}
