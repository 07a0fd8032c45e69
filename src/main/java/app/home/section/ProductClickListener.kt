/*
 * Handles clicks on a product card in one of two modes fixed by the constructor used. Kind 0 is
 * the like action: it calls the holder's like callback for a logged-in user, otherwise it opens
 * the login page. Kind 1 calls the holder's product callback and then opens the product detail
 * page. From a SearchDetailActivity in barcode mode, it also passes a log map.
 */
package app.home.section

import android.content.Context
import android.view.View
import app.prefs.PrefHelper
import app.sale.model.RecommendProduct
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils

class ProductClickListener private constructor(
    private val kind: Int,
    private val holder: ProductViewHolder,
    private val item: RecommendProduct,
    private val position: Int,
    private val context: Context
) : View.OnClickListener {

    /**
     * Context first selects kind 0, the like action; the two public constructors differ only in
     * parameter order.
     */
    constructor(
        context: Context,
        holder: ProductViewHolder,
        item: RecommendProduct,
        position: Int
    ) : this(0, holder, item, position, context)

    /**
     * Context last selects kind 1, the product tap.
     */
    constructor(
        holder: ProductViewHolder,
        item: RecommendProduct,
        position: Int,
        context: Context
    ) : this(1, holder, item, position, context)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The "is_login" preference defaults to false, so a missing value sends the user
                // to login.
                if (PrefHelper.getBooleanPref(context, "is_login", false)) {
                    holder.onLikeClick?.invoke(item, position)
                } else {
                    NavigationUtils.moveToLoginPage(context)
                }
            }
            else -> {
                // The callback runs before navigation, and a null callback is skipped without
                // stopping navigation.
                holder.onProductClick?.invoke(item, position)
                // Only this case adds "dp" = "barcode_search" to the detail-page call; every other
                // context uses the shorter overload.
                if (context is SearchDetailActivity && context.isBarcode) {
                    val logMap = HashMap<String, String>()
                    logMap["dp"] = "barcode_search"
                    NavigationUtils.moveToDetailPage(
                        context,
                        item.onlineProdSn.toLong(),
                        item.onlineProdCode,
                        item.clickUrl,
                        logMap
                    )
                } else {
                    NavigationUtils.moveToDetailPage(
                        context,
                        item.onlineProdSn.toLong(),
                        item.onlineProdCode,
                        item.clickUrl
                    )
                }
            }
        }
    }
}
