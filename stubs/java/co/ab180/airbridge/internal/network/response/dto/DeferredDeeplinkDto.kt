package co.ab180.airbridge.internal.network.response.dto

import co.ab180.airbridge.internal.network.response.DeferredDeeplinkResult

/** Stand-in for the Airbridge SDK's internal DeferredDeeplinkDto: the server's answer to a deferred deep link request. */
internal class DeferredDeeplinkDto(val deeplink: String?) {
    fun toResult() = DeferredDeeplinkResult(deeplink)
}
