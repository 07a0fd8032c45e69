/*
 * Code and message pair; both default to empty strings, not null.
 */
package app.review.model

class StatusResponse {
    var code: String? = ""

    var message: String? = ""
}
