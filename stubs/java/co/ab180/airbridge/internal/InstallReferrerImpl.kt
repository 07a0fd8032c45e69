package co.ab180.airbridge.internal

import android.content.Context
import android.util.Log
import co.ab180.airbridge.event.Seed
import co.ab180.airbridge.internal.network.ApiService
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.LogPayload
import co.ab180.airbridge.internal.network.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.network.request.ReportRequest
import co.ab180.airbridge.internal.storage.database.EventStore
import co.ab180.airbridge.internal.storage.device.DeviceInfoProvider
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.java.KoinJavaComponent
import java.util.UUID

/**
 * Stand-in for the Airbridge SDK's internal InstallReferrerImpl, the Repository: keeps the device's
 * id, whether its install was tracked, the session's next transmit time, the user and the push
 * token; stores each tracked event (EventStore) and sends the stored ones to the events host.
 */
internal class InstallReferrerImpl : Repository {
    private val context by KoinJavaComponent.inject<Context>(Context::class.java)
    private val store by KoinJavaComponent.inject<EventStore>(EventStore::class.java)
    private val api by KoinJavaComponent.inject<ApiService>(ApiService::class.java)
    private val device by KoinJavaComponent.inject<DeviceInfoProvider>(DeviceInfoProvider::class.java)
    private val prefs by lazy { context.getSharedPreferences("airbridge", Context.MODE_PRIVATE) }
    private val sending = Mutex()

    @Volatile private var user: Map<String, Any?> = emptyMap()
    @Volatile private var pushToken: String? = null
    @Volatile private var tokenDelivery: Pair<() -> Boolean, (String) -> Unit>? = null

    override val deviceUuid: String
        @Synchronized get() = prefs.getString(DEVICE_UUID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(DEVICE_UUID, it).apply() }

    /** True until this install's install event is stored: the tracker then sends an install. */
    override val isOptedOut: Boolean
        get() = !prefs.contains(INSTALL_EVENT_UUID)

    /** The deferred deep link the server holds for this device, or "" when it has none. */
    override suspend fun getInstallId(): String = try {
        api.getDeferredDeeplink(DeferredDeeplinkRequest(deviceUuid)).deeplink.orEmpty()
    } catch (e: Exception) {
        ""
    }

    override suspend fun clearData() {
        store.pending().forEach { store.remove(it.id) }
        prefs.edit().clear().apply()
    }

    override suspend fun updateEventTransmitIntervalTimestamp(timeMillis: Long): Long {
        prefs.edit().putLong(NEXT_TRANSMIT, timeMillis).apply()
        return timeMillis
    }

    /** Going to the background: the session expires SESSION_TIMEOUT_MILLIS later. */
    override suspend fun getNextTransmitTimestamp(timeInMillis: Long) =
        updateEventTransmitIntervalTimestamp(timeInMillis + SESSION_TIMEOUT_MILLIS)

    override suspend fun isTransmissionDue(timeInMillis: Long) = timeInMillis >= prefs.getLong(NEXT_TRANSMIT, 0)

    override fun resetSession() {
        prefs.edit().remove(NEXT_TRANSMIT).apply()
    }

    /** A launch by a link (the events carry the link): the event becomes its deep link kind. */
    override suspend fun recordEvent(eventType: EventType, dataString: String?): EventType {
        return if (eventType == EventType.ORGANIC_INSTALL) EventType.DEEPLINK_INSTALL else EventType.DEEPLINK_OPEN
    }

    override suspend fun processData(dataString: String) = dataString

    /** Nothing stays open between launches: the state is in the preferences and the store. */
    override fun stop() = Unit

    override fun setUserAttributes(
        id: String?, email: String?, phone: String?, alias: Map<String, String?>, attrs: Map<String, Any?>
    ) {
        user = mapOf("externalUserID" to id, "externalUserEmail" to email, "externalUserPhone" to phone,
            "alias" to alias, "attributes" to attrs)
    }

    override fun registerPushToken(token: String, onPrepare: (() -> Unit)?) {
        pushToken = token
        onPrepare?.invoke()
        deliverToken()
    }

    override fun deliverWhen(predicate: () -> Boolean, deliverCallback: (String) -> Unit) {
        tokenDelivery = predicate to deliverCallback
        deliverToken()
    }

    /** The token goes to the listener once, unless its predicate says it no longer wants it. */
    private fun deliverToken() {
        val token = pushToken ?: return
        val (stop, deliver) = tokenDelivery ?: return
        tokenDelivery = null
        if (!stop()) deliver(token)
    }

    override suspend fun trackSeed(seed: Seed) {
        val uuid = UUID.randomUUID().toString()
        val payload = mapOf(
            "eventUUID" to uuid,
            "eventTimestamp" to seed.createdTimeMillis,
            "triggerType" to seed.triggerType.name,
            "eventType" to seed.eventType.name,
            "deviceUUID" to (seed.deviceUuid ?: deviceUuid),
            "device" to device.values,
            "user" to user,
            "eventData" to mapOf(
                "goal" to seed.parameters, "deeplink" to seed.deeplink, "referrer" to seed.referrer,
                "pushToken" to seed.pushToken, "isFromBackground" to seed.isFromBackground
            )
        )
        store.add(seed.eventType.code, seed.createdTimeMillis, Gson().toJson(payload))
        if (seed.eventType == EventType.ORGANIC_INSTALL || seed.eventType == EventType.DEEPLINK_INSTALL) {
            prefs.edit().putString(INSTALL_EVENT_UUID, uuid).apply()
        }
    }

    /** Sends the stored events in order; a failed one stays stored, with those after it, for the next time. */
    override suspend fun sendPendingEvents() = sending.withLock {
        for (event in store.pending()) {
            try {
                api.trackEvent(event.category, System.currentTimeMillis(), event.timestamp, event.payload)
            } catch (e: Exception) {
                AirbridgeLogger.log(Log.WARN, "Event ${event.category} not sent", e)
                return@withLock
            }
            store.remove(event.id)
        }
    }

    override suspend fun flushEvents() = sendPendingEvents()

    override suspend fun getAttributionResult(longPollingTimeInMillis: Int) =
        api.getAttributionResult(deviceUuid, prefs.getString(INSTALL_EVENT_UUID, null).orEmpty(), longPollingTimeInMillis)

    override suspend fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        try {
            api.report(LogPayload.ERROR, ReportRequest(priority, tag, message, t?.let { Log.getStackTraceString(it) }))
        } catch (e: Exception) {
            // A log that can't be sent is dropped; logging it again would loop through the reporter.
        }
    }

    private companion object {
        const val DEVICE_UUID = "device_uuid"
        const val INSTALL_EVENT_UUID = "install_event_uuid"
        const val NEXT_TRANSMIT = "next_transmit"
        const val SESSION_TIMEOUT_MILLIS = 5 * 60 * 1000L
    }
}
