package app.feed

/**
 * The result of scrapping or unscrapping a beauty feed: response.status is "success" or "fail".
 */
data class ScrapResponse(
    val response: Status? = null
) {
    data class Status(val status: String? = null)
}
