/*
 * Runs only when the item has an id: it asks the view model whether that feed is still active,
 * then opens its detail screen or shows a refresh toast.
 */
package app.home.view

import app.brand.ValnoRen
import app.home2.NavigationHelper

internal suspend fun ValnoRen.executeItemClickCoroutine(holder: HomeRecommValnoRenViewHolder) {
    id?.let { feedId ->
        holder.valnoRenViewModel.getValnoRenIsActive(holder.activityContext, feedId, "").collect {
            if (it) {
                NavigationHelper.gotoFeedDetail(holder.activityContext, this)
            } else {
                holder.showFeedRefreshToast()
            }
        }
    }
}
