/*
 * Carries one banner's mobile and PC image URLs, each paired with its replace text, plus a link,
 * main and sub text, and an optional product list.
 */
package app.brand

import java.util.ArrayList

data class FeedBanner(
    val mobileBannerImageUrl: String? = ""
    ,val mobileBannerReplaceText: String? = ""
    ,val pcBannerImageUrl: String? = ""
    ,val pcBannerReplaceText: String? = ""
    ,val linkUrl: String? = ""
    ,val mainText: String? = ""
    ,val subText: String? = ""
    ,val onlineProducts: ArrayList<Product>? = null
){
    /**
     * Prints every property; the product list is rendered through ArrayList's own toString, so the
     * output grows with the list.
     */
    override fun toString(): String {
        return "FeedBanner(mobileBannerImageUrl=$mobileBannerImageUrl, mobileBannerReplaceText=$mobileBannerReplaceText, pcBannerImageUrl=$pcBannerImageUrl, pcBannerReplaceText=$pcBannerReplaceText, linkUrl=$linkUrl, mainText=$mainText, subText=$subText, onlineProducts=$onlineProducts)"
    }
}
