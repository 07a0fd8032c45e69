package co.ab180.airbridge.event

import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.TriggerType

/** Stand-in for the Airbridge SDK's Event (see co.ab180.airbridge.Airbridge): an app event's fields. */
class Event(val category: String) {
    var action: String? = null
    var label: String? = null
    var value: Number? = null
    var customAttributes: MutableMap<String, Any>? = null
    var semanticAttributes: MutableMap<String, Any>? = null
}

/** Stand-in for the Airbridge SDK's internal Seed: one event as the tracker hands it to the queue. */
internal data class Seed(
    val eventType: EventType,
    val createdTimeMillis: Long,
    val triggerType: TriggerType,
    val deeplink: String? = null,
    val parameters: Map<String, Any?>? = null,
    val deviceUuid: String? = null,
    val referrer: String? = null,
    val isFromBackground: Boolean = false,
    val pushToken: String? = null
)
