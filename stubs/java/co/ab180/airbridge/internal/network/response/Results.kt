package co.ab180.airbridge.internal.network.response

/** Stand-in for the Airbridge SDK's internal DeferredDeeplinkResult: the deep link held for the device, if any. */
internal class DeferredDeeplinkResult(val deeplink: String?)

/** Stand-in for the Airbridge SDK's internal TrackingLinkResult: where a tracking link leads. */
internal class TrackingLinkResult(val appName: String?, val deeplink: String?, val webUrl: String?)
