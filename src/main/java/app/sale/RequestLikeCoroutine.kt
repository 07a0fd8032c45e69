/*
 * Asks the adapter's view model to set the opposite of the product's current like state for its
 * serial number.
 */
package app.sale

import app.sale.model.Product

class RequestLikeCoroutine(
    private val adapter: SaleProductAdapter,
    private val item: Product
) {
    fun run() {
        adapter.valnoRenViewModel.requestProductLike(
            adapter.context,
            item.onlineProdSn.toLong(),
            !item.isLike
        )
    }
}
