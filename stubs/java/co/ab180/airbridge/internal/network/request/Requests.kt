package co.ab180.airbridge.internal.network.request

/** Stand-in for the Airbridge SDK's internal DeferredDeeplinkRequest: the device asking for its deferred deep link. */
internal class DeferredDeeplinkRequest(val deviceUUID: String?)

/** Stand-in for the Airbridge SDK's internal ReportRequest: one error log of the SDK. */
internal class ReportRequest(val priority: Int, val tag: String, val message: String, val stackTrace: String?)
