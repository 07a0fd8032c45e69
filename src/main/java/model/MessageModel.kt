package model

/**
 * One notification of the message box, as the QG SDK stores it (read with Gson). The adapter shows
 * an item of type "empty" as the empty row.
 */
class MessageModel {
    var title: String? = null
    var message: String? = null
    var deepLink: String? = null
    var qgTimestamp: String? = null
    var type: String? = null
}
