package co.ab180.airbridge.internal.network

import co.ab180.airbridge.event.Event
import java.net.URL
import java.net.URLConnection

/** Stand-in for the Airbridge SDK's internal ApiClient: opens a connection to the URL it is given. */
internal interface ApiClient {
    fun open(url: URL): URLConnection
}

/** Stand-in (see ApiClient): the platform's URL connection. */
internal class DefaultApiClient : ApiClient {
    override fun open(url: URL): URLConnection = url.openConnection()
}

/** Stand-in for the Airbridge SDK's internal EventMapper: an app event's fields as the event's goal. */
internal object EventMapper {
    fun toAttributes(event: Event): Map<String, Any?> = linkedMapOf(
        "category" to event.category,
        "action" to event.action,
        "label" to event.label,
        "value" to event.value,
        "customAttributes" to event.customAttributes,
        "semanticAttributes" to event.semanticAttributes
    )
}
