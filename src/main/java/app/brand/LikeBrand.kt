/*
 * Describes a brand in a liked-brand list, with images, a number and one product each for newly,
 * popular and review.
 */
package app.brand

/**
 * isLike starts true and, like likeTargetNo, is var so its value can change after construction.
 */
data class LikeBrand(    //data - like brand
    val bannerImageUrl: String? = ""
    , val brandName: String? = ""
    , val brandSn: Long? = null
    , val logoImageUrl: String? = ""
    , val newly: Product? = null
    , val popular: Product? = null
    , val review: Product? = null
    , var isLike: Boolean? = true
    , var likeTargetNo: Long? = null
){
    override fun toString(): String {
        return "LikeBrand(bannerImageUrl=$bannerImageUrl, brandName=$brandName, brandSn=$brandSn, logoImageUrl=$logoImageUrl, newly=$newly, popular=$popular, review=$review, isLike=$isLike, likeTargetNo=$likeTargetNo)"
    }
}
