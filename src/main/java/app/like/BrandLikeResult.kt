package app.like

/**
 * Outcome of a brand like request: on failure isLike holds the state before the tap.
 */
data class BrandLikeResult(val result: Boolean, val brandSn: Long?, val isLike: Boolean)
