/*
 * Connects the view model's likeProductData flow to the holder. run collects it, and each Success
 * or ErrorState value passes its data to responseLikeData. Loading, null and any other value are
 * ignored.
 */
package app.home.view

import app.api.ApiResource
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

class LikeProductCollectorJob(private val holder: RecommInterestPrdViewHolder) {
    /**
     * Does not return until the flow completes or the coroutine is cancelled.
     */
    suspend fun run() {
        holder.valnoRenViewModel.likeProductData.collect(
            LikeResultCollector(holder)
        )
    }
    
    class LikeResultCollector(private val holder: RecommInterestPrdViewHolder) : FlowCollector<ApiResource<LikeResponse?>?> {
        override suspend fun emit(value: ApiResource<LikeResponse?>?) {
            when (value) {
                is ApiResource.Success -> holder.responseLikeData(value.data)
                is ApiResource.ErrorState -> holder.responseLikeData(value.data)
                is ApiResource.Loading -> {}
                else -> {}
            }
        }
    }
}
