/*
 * Holds a nullable result flag that defaults to false, and a message.
 */
package app.review.model

class MessageResult {
    var result: Boolean? = false

    var message: String? = ""
}
