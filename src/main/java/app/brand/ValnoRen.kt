/*
 * Holds one feed entry: author, contents, images, plus blind and scrap flags; only scrap is
 * mutable.
 */
package app.brand

data class ValnoRen(
    val blindFeedYn: String? = "",
    val contents: String? = "",
    val feedImageUrl: String? = "",
    val id: String? = "",
    val memberSn: String? = "",
    val nickname: String? = "",
    val profileImageUrl: String? = "",
    var scrapFeedYn: String? = ""
)
