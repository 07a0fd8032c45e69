/*
 * Stores a non-null sale response in the view model's sale list and ignores null.
 */
package app.sale

import com.alvobex.amorepacificmall.app.screen.sale.SaleTabViewModel
import app.sale.SaleDataResponse

private fun SaleDataResponse?.retrieveSaleData(model: SaleTabViewModel) {
    this?.let {
        model._saleList.value = it
    }
}
