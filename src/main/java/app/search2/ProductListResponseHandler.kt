/*
 * Finishes a product search request on the search detail screen. It closes the progress dialog and
 * passes the possibly null result, with the activity's current page index, to setResultView.
 */
package app.search2

import app.search3.ProductSearchResult
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

class ProductListResponseHandler(private val activity: SearchDetailActivity, private val response: ProductSearchResult?) {
    fun handle() {
        activity.dismissProgressDialog()
        activity.setResultView(response, activity.pageIndex)
    }
}
