/*
 * Handles a scrap request for a recommended Valno Ren feed. It stores the feed id on the holder
 * and asks the view model whether the feed is still active. For each emitted flag it either
 * requests the scrap or shows a refresh toast.
 */
package app.home.view

import app.brand.ValnoRen
import kotlinx.coroutines.flow.FlowCollector

class ExecuteScrapLambda(private val product: ValnoRen, private val holder: HomeRecommValnoRenViewHolder) {

    private class ScrapFlowCollector(private val holder: HomeRecommValnoRenViewHolder, private val product: ValnoRen) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                holder.requestScrapData(product)
            } else {
                holder.showFeedRefreshToast()
            }
        }
    }

    suspend operator fun invoke() {
        // A feed without an id cannot be checked or scrapped, so nothing is stored or requested.
        if (product.id == null) return
        holder.let {
            // Stored before the check, because the stored pendingScrapFeedId is the value passed
            // to getValnoRenIsActive.
            it.pendingScrapFeedId = product.id
            it.valnoRenViewModel.getValnoRenIsActive(it.activityContext, it.pendingScrapFeedId, "")
                .collect(ScrapFlowCollector(it, product))
        }
    }

}
