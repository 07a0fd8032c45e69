/*
 * Dismisses the progress dialog, shows the received product list and sets isLoading back to false.
 */
package app.sale

import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import app.sale.model.ProductList

fun SaleTabFragment.responseSaleProductData(productList: ProductList) {
    dismissProgressDialog()
    setSaleProductListView(productList)
    isLoading = false
}
