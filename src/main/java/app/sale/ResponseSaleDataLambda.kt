/*
 * Fills the fragment's banner, liked-product and product list views from a sale response, or hides
 * the banner when the response is null.
 */
package app.sale

import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import app.sale.SaleDataResponse
import app.util.toGone

fun SaleTabFragment.responseSaleData(response: SaleDataResponse?) {
    if (isAdded) {
        response?.let {
            setBannerView(it.banner)
            setLikeProductView(it.myLikeProducts)
            setSaleProductListView(it.products)
        } ?: binding.lyBanner.toGone()
    }
    // Runs whether or not the fragment is added, so the progress dialog is dismissed in both
    // cases.
    dismissProgressDialog()
}
