package app.like

/**
 * The outcome of a product like or unlike: whether the request went through, for which product,
 * and the like state the product now has.
 */
data class LikeResponse(val result: Boolean, val onlineProdSn: Long?, val isLike: Boolean)
