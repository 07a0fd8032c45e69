/*
 * Holds a beauty live broadcast's banner, link, end time, on-air state, video, view count and
 * representative product.
 */
package app.brand

data class  BeautyLive(
    var bannerImageUrl: String? = "",
    var linkUrl: String? = "",
    var liveEndDt: Long? = null,
    var liveFlag: String? = "",
    val liveName: String? = "",
    var onAir: Boolean? = false,
    var videoFileUrl: String? = "",
    val viewCount: Int? = 0,
    var repProduct: OnlineProduct? = null
)
