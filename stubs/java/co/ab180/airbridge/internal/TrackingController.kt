package co.ab180.airbridge.internal

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.TriggerType
import java.io.Closeable

/** Stand-in for the Airbridge SDK's internal TrackingController: what TrackerImpl does. */
internal interface TrackingController : Closeable {
    fun registerLifecycle()
    fun startTracking()
    fun stopTracking()
    fun pauseTracking()
    fun resume()
    fun resetSession()
    fun isTracking(): Boolean
    fun trackDeeplinkMove(deeplink: String?)
    fun trackEvent(eventType: EventType, triggerType: TriggerType, event: Event?)
    fun registerPushToken(token: String)
    fun setTrackInSessionLifeCycle(value: Boolean)
    fun setUserAttributes(id: String?, email: String?, phone: String?, alias: Map<String, String>, attrs: Map<String, Any?>)
}
