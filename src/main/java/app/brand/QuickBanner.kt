/*
 * Banner data with a link, mobile and PC images, replacement texts and main text; each nullable
 * field defaults to an empty string.
 */
package app.brand

data class QuickBanner(
    val linkUrl: String? = "",
    val mobileBannerImageUrl: String? = "",
    val mobileBannerReplaceText: String? = "",
    val pcBannerImageUrl: String? = "",
    val pcBannerReplaceText: String? = "",
    val mainText: String? = "",
    val hotMarkYn: String? = ""
)
