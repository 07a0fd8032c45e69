/*
 * Requests the opposite like state for one product: isLike true sends false, while false or null
 * sends true.
 */
package app.gift.view

import app.brand.Product

/**
 * 상품 좋아요 요청
 */
class LikeRequester constructor(
    private val viewHolder: TopGiftViewHolder, private val product: Product,
) {

    fun request() {
        // 좋아요 클릭시 반영
        viewHolder.valnoRenViewModel.requestProductLike(
            viewHolder.activity,
            product.onlineProdSn,
            product.isLike?.equals(true) != true
        )
    }
}
