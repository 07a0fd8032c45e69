package callbacks

/**
 * A web page's callback for a socket reply (the same as [com.minevel.aideal.SocketEventCallback]).
 */
typealias JsCallback = com.minevel.aideal.SocketEventCallback
