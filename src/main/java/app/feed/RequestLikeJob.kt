/*
 * Asks the view model to flip a product's like state, sending its serial as a Long and the inverse
 * of isLike.
 */
package app.feed

import app.sale.model.RecommendProduct

internal class RequestLikeJob(private val adapter: ValnoRenAdapter, private val request: RecommendProduct) {
    fun run() {
        adapter.valnoRenViewModel.requestProductLike(adapter.activity, request.onlineProdSn.toLong(), !request.isLike)
    }
}
