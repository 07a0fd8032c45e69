/*
 * Asks to toggle the product's like: it sends true unless isLike is already true, so null counts
 * as not liked.
 */
package app.home.view

import app.brand.Product

class RequestLikeLambda(
    private val holder: CornerProductViewHolder,
    private val product: Product
) {
    operator fun invoke() {
        holder.valnoRenViewModel.requestProductLike(
            holder.activityContext,
            product.onlineProdSn,
            product.isLike != true
        )
    }
}
