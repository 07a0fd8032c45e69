/*
 * Carries one online product's listing data as Gson parses it from JSON, keyed by the serialized
 * names, which differ from the property names in places such as brandSN and likeTargetNO. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor, and keys missing
 * from the JSON keep those defaults: empty strings for most text and null for the rest.
 */
package app.brand

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashCode cover all constructor properties, including the var ones such as isLike
 * and discountedPrice, so changing one after the object is stored in a hash-based collection
 * changes its hash.
 */
data class OnlineProduct(

    @SerializedName("baseOrdQty")
    val baseOrdQty: Int? = null,

    @SerializedName("brandName")
    val brandName: String? = "",

    @SerializedName("brandSN")
    val brandSn: Long? = null,

    @SerializedName("discountRate")
    var discountRate: Int? = null,

    @SerializedName("discountedPrice")
    var discountedPrice: Int? = null,

    @SerializedName("flags")
    var flags: ArrayList<Flag>? = null,

    @SerializedName("freeAwardQty")
    val freeAwardQty: Int? = null,

    @SerializedName("imgUrl")
    var imgUrl: String? = "",

    @SerializedName("isBeautyPoint")
    val isBeautyPoint: Boolean? = null,

    @SerializedName("isBuyNowOnly")
    val isBuyNowOnly: Boolean? = null,

    @SerializedName("isDiscount")
    val isDiscount: Boolean? = null,

    @SerializedName("isLike")
    var isLike: Boolean? = null,

    @SerializedName("isSwungDash")
    val isSwungDash: Boolean? = null,

    @SerializedName("likeTargetNO")
    val likeTargetNo: Long? = null,

    @SerializedName("onlineProdCode")
    var onlineProdCode: String? = "",

    @SerializedName("onlineProdName")
    var onlineProdName: String? = "",

    @SerializedName("onlineProdSN")
    var onlineProdSn: Long? = null,

    @SerializedName("reviewAverage")
    val reviewAverage: Double? = null,

    @SerializedName("reviewCount")
    val reviewCount: Int? = null,

    @SerializedName("saleDisplayStatus")
    val saleDisplayStatus: String? = "",

    @SerializedName("standardPrice")
    var standardPrice: Int? = null,

    @SerializedName("rank")
    val rank: Int? = null,

    @SerializedName("clickUrl")
    val clickUrl: String? = ""

) {
    // Prints every constructor property as name=value in declaration order; null values print as
    // null, and flags prints through the list's own toString.
    override fun toString(): String {
        return "OnlineProduct(baseOrdQty=$baseOrdQty, brandName=$brandName, brandSn=$brandSn, discountRate=$discountRate, discountedPrice=$discountedPrice, flags=$flags, freeAwardQty=$freeAwardQty, imgUrl=$imgUrl, isBeautyPoint=$isBeautyPoint, isBuyNowOnly=$isBuyNowOnly, isDiscount=$isDiscount, isLike=$isLike, isSwungDash=$isSwungDash, likeTargetNo=$likeTargetNo, onlineProdCode=$onlineProdCode, onlineProdName=$onlineProdName, onlineProdSn=$onlineProdSn, reviewAverage=$reviewAverage, reviewCount=$reviewCount, saleDisplayStatus=$saleDisplayStatus, standardPrice=$standardPrice, rank=$rank, clickUrl=$clickUrl)"
    }
}
