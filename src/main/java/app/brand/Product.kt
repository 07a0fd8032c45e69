/*
 * Holds one product's brand, naming, price, discount, review and like data, with every property
 * nullable so any subset can be supplied.
 */
package app.brand

import java.util.ArrayList

/**
 * Every argument has a default, so Product() is valid; isLike is the only var, and changing it
 * also changes equals and hashCode results.
 */
data class Product(
    val baseOrdQty: Int? = null,
    val brandName: String? = "",
    val brandSn: Long? = null,
    val discountRate: Int? = null,
    val discountedPrice: Int? = null,
    val flags: ArrayList<Flag>? = null,
    val freeAwardQty: Int? = null,
    val imgUrl: String? = "",
    val isBeautyPoint: Boolean? = null,
    val isBuyNowOnly: Boolean? = null,
    val isDiscount: Boolean? = null,
    var isLike: Boolean? = null,
    val isSwungDash: Boolean? = null,
    val likeTargetNo: Long? = null,
    val onlineProdCode: String? = null,
    val onlineProdName: String? = null,
    val onlineProdSn: Long? = null,
    val reviewAverage: Double? = null,
    val reviewCount: Int? = null,
    val saleDisplayStatus: String? = "",
    val standardPrice: Int? = null)
