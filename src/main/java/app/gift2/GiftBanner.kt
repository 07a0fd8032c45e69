/*
 * Carries one gift banner's content, with image and replacement text kept separately for mobile
 * and PC.
 */
package app.gift2

import app.brand.TextColorInfo

/**
 * Every String field defaults to empty, while color info and contents number default to null.
 */
data class GiftBanner(
    val mobileBannerImageUrl: String? = "",
    val mobileBannerReplaceText: String? = "",
    val pcBannerImageUrl: String? = "",
    val pcBannerReplaceText: String? = "",
    val linkUrl: String? = "",
    val mainText: String? = "",
    val subText: String? = "",
    val textColorInfo: TextColorInfo? = null,
    val mainContentsSn: Int? = null
)
