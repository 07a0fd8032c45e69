/*
 * Stores a non-null product list in the view model's sale product list, which the fragment
 * collects, and ignores null.
 */
package app.sale

import com.alvobex.amorepacificmall.app.screen.sale.SaleTabViewModel
import app.sale.model.ProductList

private fun ProductList?.retrieveSaleProductData(model: SaleTabViewModel) {
    this?.let {
        model._saleProductList.value = it
    }
}
