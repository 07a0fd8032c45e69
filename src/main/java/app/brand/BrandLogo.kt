/*
 * Holds a brand's number, Korean and English names, and white logo image URL with its replace
 * text.
 */
package app.brand

data class BrandLogo(
    val brandSn: Long? = null
    ,val brandName: String? = ""
    ,val englishBrandName: String? = ""
    ,val whiteLogoImageUrl: String? = ""
    ,val whiteLogoReplaceText: String? = ""
){
    /**
     * Lists all five properties in declaration order, the same shape a data class generates by
     * default.
     */
    override fun toString(): String {
        return "BrandLogo(brandSn=$brandSn, brandName=$brandName, englishBrandName=$englishBrandName, whiteLogoImageUrl=$whiteLogoImageUrl, whiteLogoReplaceText=$whiteLogoReplaceText)"
    }
}
