/*
 * Holds one product review as a data class value; every property is nullable and defaulted, so any
 * subset of arguments can build it.
 */
package app.gift2

/**
 * Strings default to empty text, while numbers and flags default to null. Because reviewText is a
 * var, changing it alters equals and hashCode.
 */
data class GiftReview(
    val baseOrdQty: Int? = null,
    val brandName: String? = "",
    val brandSn: Long? = null,
    val discountRate: Int? = null,
    val discountedPrice: Int? = null,
    val freeAwardQty: Int? = null,
    val imgUrl: String? = "",
    val isBeautyPoint: Boolean? = null,
    val isDiscount: Boolean? = null,
    val isSwungDash: Boolean? = null,
    val onlineProdCode: String? = "",
    val onlineProdName: String? = "",
    val onlineProdSn: Long? = null,
    val reviewCount: Int? = null,
    val reviewAverage: Double? = null,
    val saleDisplayStatus: String? = "",
    val standardPrice: Int? = null,
    val prodReviewSn: Long? = null,
    val reviewScore: Int? = null,
    var reviewText: String? = "",
    val reviewerDetailText: String? = ""
)
