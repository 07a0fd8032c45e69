/*
 * When invoked, asks the holder's view model to toggle the product's like, sending true unless
 * isLike is already true, so null counts as not liked.
 */
package app.gift.view

import app.brand.Product

public class LikeRequestLambda internal constructor(
    private val holder: GiftFreeProductViewHolder,
    private val product: Product
) {
    public operator fun invoke() {
        this.holder.valnoRenViewModel.requestProductLike(
            this.holder.context,
            this.product.onlineProdSn,
            !(this.product.isLike == true)
        )
    }
}
