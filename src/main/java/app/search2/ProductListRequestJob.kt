/*
 * Suspends while the SearchDetailActivity's view model fetches search products for the given query
 * parameter map.
 */
package app.search2

import java.util.HashMap

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

suspend fun productListRequestJob(activity: SearchDetailActivity, params: HashMap<String, String>) =
        activity.viewModel.getSearchProduct(
                activity.mContext,
                params
        )
