/*
 * Pairs a tab's product list with its banner link, texts, and mobile and PC image data.
 */
package app.brand

import java.util.ArrayList

/**
 * Only tabTitle is mutable; strings default to empty, tabNo to zero, and list to null.
 */
data class ProductBannerTab(
    val list: ArrayList<Product>? = null,
    val tabId: String? = "",
    val tabNo: Int? = 0,
    var tabTitle: String? = "",

    val linkUrl: String? = "",
    val mainText: String? = "",
    val mobileBannerImageUrl: String? = "",
    val mobileBannerReplaceText: String? = "",
    val pcBannerImageUrl: String? = "",
    val pcBannerReplaceText: String? = "",
    val subText: String? = ""
)
