/*
 * On a profile tap, looks up through the view model whether the item's member is active and, for
 * each Boolean the returned flow emits, opens the feed profile when true or shows a refresh toast
 * when false.
 */
package app.home.view

import app.brand.ValnoRen
import app.home2.NavigationHelper
import kotlinx.coroutines.flow.FlowCollector

class ProfileClickLambda(
    item : ValnoRen,
    viewHolder : HomeRecommValnoRenViewHolder
) {

    val item = item
    val viewHolder = viewHolder

    /**
     * Nothing happens when memberSn is null; otherwise collect suspends until the flow completes.
     */
    suspend operator fun invoke() {
        this.item.memberSn?.let { memberSn ->
            val checkIsActive = viewHolder.valnoRenViewModel.getValnoRenIsActive(viewHolder.activityContext, "", memberSn)

            checkIsActive.collect (FeedRefreshCollector(viewHolder, item))
        }
    }

    class FeedRefreshCollector(
        viewHolder : HomeRecommValnoRenViewHolder,
        item : ValnoRen
    ) : FlowCollector<Boolean> {
        val viewHolder = viewHolder
        val item = item

        /**
         * Runs once per emitted value, so several emissions trigger several navigations or toasts.
         */
        override suspend fun emit(value : Boolean) {
            if (value) {
                NavigationHelper.gotoFeedProfile(viewHolder.activityContext, item)
            } else {
                viewHolder.showFeedRefreshToast()
            }
        }
    }
}
