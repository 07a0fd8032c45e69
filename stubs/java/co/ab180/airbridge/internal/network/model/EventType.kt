package co.ab180.airbridge.internal.network.model

/** Stand-in for the Airbridge SDK's internal EventType: the events the SDK sends, each with the category code its upload path names. */
internal enum class EventType(val code: Int) {
    ORGANIC_INSTALL(1),
    DEEPLINK_INSTALL(2),
    ORGANIC_OPEN(3),
    DEEPLINK_OPEN(4),
    ORGANIC_REOPEN(5),
    FOREGROUND(6),
    FOREGROUND_WITH_SESSION_EXPIRED(7),
    REGISTER_PUSH_TOKEN(8),
    INTERNAL_PLACEMENT_DEEPLINK_MOVE(9),
    CUSTOM(10)
}

/** Stand-in for the Airbridge SDK's internal TriggerType: whether the SDK or the app sent an event. */
internal enum class TriggerType { SDK, USER }

/** Stand-in for the Airbridge SDK's internal LogPayload: the kind of an uploaded log, the last segment of its path. */
internal enum class LogPayload(val path: String) { ERROR("error") }
