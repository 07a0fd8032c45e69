package app.like

/**
 * The outcome of a brand like or unlike: whether the request went through, for which brand, and
 * the like state the brand now has.
 */
data class BrandLikeResult(val result: Boolean, val brandSn: Long?, val isLike: Boolean)
