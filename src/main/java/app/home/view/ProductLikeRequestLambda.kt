/*
 * Toggles a product's like. The request carries the product serial and the opposite of its current
 * state, so a null isLike counts as not liked and requests a like.
 */
package app.home.view

import app.brand.Product

class ProductLikeRequestLambda(private val holder: HomeAtypePrdViewHolder, private val request: Product) {
    operator fun invoke() {
        holder.valnoRenViewModel.requestProductLike(
            holder.context,
            request.onlineProdSn,
            request.isLike != true
        )
    }
}
