package app.bus

import app.data.EventBus
import app.data.MessageItem

/**
 * Posts a MessageItem with the given message (and flag) on the bus it is handed.
 */
object EventPoster {

    @JvmStatic
    fun post(msg: String, bus: EventBus) {
        bus.post(MessageItem(msg))
    }

    @JvmStatic
    fun post(msg: String, isType: Boolean, bus: EventBus) {
        bus.post(MessageItem(msg, isType))
    }

    @JvmStatic
    fun sendEvent(msg: String, bus: EventBus) = post(msg, bus)

    @JvmStatic
    fun postEvent(msg: String, bus: EventBus) = post(msg, bus)
}
