/*
 * Holds one banner's fields as Gson fills them by serialized name, with separate PC and mobile
 * images and replacement texts; keys absent from the JSON leave the strings empty.
 */
package app.brand

import com.google.gson.annotations.SerializedName

class BannerInfo {

    @SerializedName("pcBannerImageUrl")
    val pcBannerImageUrl: String = ""

    @SerializedName("mobileBannerImageUrl")
    val mobileBannerImageUrl: String = ""

    @SerializedName("pcBannerReplaceText")
    val pcBannerReplaceText: String = ""

    @SerializedName("mobileBannerReplaceText")
    val mobileBannerReplaceText: String = ""

    @SerializedName("linkUrl")
    val linkUrl: String = ""

    @SerializedName("cornerId")
    val cornerId: String = ""

    @SerializedName("mainText")
    val mainText: String = ""

    @SerializedName("textColorInfo")
    private var textColorInfo: TextColorInfo? = null

    @SerializedName("subText")
    val subText: String = ""

    fun getTextColorInfo(): TextColorInfo? {
        return textColorInfo
    }
}
