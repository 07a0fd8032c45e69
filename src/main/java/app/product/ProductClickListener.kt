package app.product

import android.content.Context
import android.view.View
import app.sale.model.RecommendProduct
import com.alvobex.amorepacificmall.utils.NavigationUtils

/**
 * Product tap on a recommended product row: opens the product's detail page. [kind] names the
 * row's tap (3, the whole row); [isSearchFragment] tells whether the row sits in search results.
 */
class ProductClickListener(
    val item: RecommendProduct,
    val kind: Int,
    val context: Context,
    val isSearchFragment: Boolean,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        NavigationUtils.moveToDetailPage(context, item.onlineProdSn.toLong(), item.onlineProdCode, item.clickUrl)
    }
}
