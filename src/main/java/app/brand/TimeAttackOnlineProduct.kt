/*
 * Models one product entry in a time-limited sale, with every field nullable and defaulting to
 * null or an empty string so partially filled data still constructs; isLike is the only
 * reassignable field.
 */
package app.brand

import java.util.ArrayList

/**
 * Generated equals and hashCode cover every constructor field, including isLike and both flag
 * lists, so reassigning isLike changes equality and the hash.
 */
data class TimeAttackOnlineProduct(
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
    val onlineProdCode: String? = "",
    val onlineProdName: String? = "",
    val onlineProdSn: Long? = null,
    val reviewAverage: Double? = null,
    val reviewCount: Int? = null,
    val saleDisplayStatus: String? = "",
    val standardPrice: Int? = null,

    // 판매량, 판매량 플래그, 혜택 설명, 종료 날짜
    val orderCount: Int? = null,
    val orderCountFlag: String? = "",
    val benefitIntroduction: String? = "",
    val timeAttackEndDt: String? = "",

    val filteredFlags: ArrayList<Flag>? = null,
)
