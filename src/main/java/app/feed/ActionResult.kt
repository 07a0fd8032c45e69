package app.feed

/**
 * A beauty-feed community result: response.status is "success" or "fail".
 */
data class ActionResult(
    val response: Status? = null
) {
    data class Status(val status: String? = null)
}
