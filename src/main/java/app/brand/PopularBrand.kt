/*
 * Holds one brand's display data: names, separate mobile and PC banner images and texts, a link,
 * its products, and a changeable like state.
 */
package app.brand

/**
 * Only isLike and likeTargetNo can change after construction; isLike defaults to true, text fields
 * default to empty strings and the remaining fields to null.
 */
data class PopularBrand(
    val brandName: String? = "",
    val brandSn: Long? = null,
    var isLike: Boolean? = true,
    var likeTargetNo: Long? = null,
    val linkUrl: String? = "",
    val mainText: String? = "",
    val mobileBannerImageUrl: String? = "",
    val mobileBannerReplaceText: String? = "",
    val onlineProducts: ArrayList<Product>? = null,
    val pcBannerImageUrl: String? = "",
    val pcBannerReplaceText: String? = "",
    val subText: String? = "",
    val textColorInfo: TextColorInfo? = null
)
