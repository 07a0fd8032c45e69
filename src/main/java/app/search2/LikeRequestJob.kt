/*
 * Suspends while the activity's view model sends a like request for the product, with the serial
 * converted to Long and the flag set opposite to the item's current isLike.
 */
package app.search2

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

import app.sale.model.RecommendProduct

suspend fun likeRequestJob(activity: SearchDetailActivity, item: RecommendProduct) =
        activity.valnoRenViewModel.requestProductLike(
                activity.mContext,
                item.onlineProdSn.toLong(),
                !item.isLike
        )
