/*
 * Holds five optional sections of a gift response, each null unless it is supplied.
 */
package app.model.data

data class ResponseGiftModel(
    var quickCategories: CategoryCornerData? = null,
    var giftBanner: CornerData? = null,
    var freeProduct: CornerContentData? = null,
    var realReview: ReviewCornerData? = null,
    var topGiftProducts: TopGiftCornerData? = null
)
