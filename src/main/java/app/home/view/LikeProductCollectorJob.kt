package app.home.view

import app.api.Resource2
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

class LikeProductCollectorJob(private val holder: RecommInterestPrdViewHolder) {
    suspend fun run() {
        // Suspends while the flow keeps emitting, so run() returns only when the flow completes or
        // the coroutine is cancelled.
        holder.valnoRenViewModel.likeProductData.collect(
            LikeResultCollector(holder)
        )
    }
    
    class LikeResultCollector(private val holder: RecommInterestPrdViewHolder) : FlowCollector<Resource2<LikeResponse?>?> {
        override suspend fun emit(value: Resource2<LikeResponse?>?) {
            // Success and ErrorState both pass their data to the holder. Loading changes nothing.
            when (value) {
                is Resource2.Success -> holder.responseLikeData(value.data)
                is Resource2.ErrorState -> holder.responseLikeData(value.data)
                is Resource2.Loading -> {}
                else -> {}
            }
        }
    }
}
