package app.home.view

import app.api.Resource2
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

class AtypeLikeObserverLambda(private val holder: HomeAtypePrdViewHolder) {

    private class AtypeLikeCollector(private val holder: HomeAtypePrdViewHolder) : FlowCollector<Resource2<LikeResponse?>?> {
        /**
         * Success and error both forward their data, so the holder may get null on failure.
         * Loading and null emissions are ignored.
         */
        override suspend fun emit(value: Resource2<LikeResponse?>?) {
            when (value) {
                is Resource2.Loading -> {
                }
                is Resource2.Success -> holder.responseLikeData(value.data)
                is Resource2.ErrorState -> holder.responseLikeData(value.data)
                else -> {}
            }
        }
    }

    /**
     * Suspends for as long as the flow keeps emitting. Cancel the calling coroutine to stop
     * collecting.
     */
    suspend operator fun invoke() {
        holder.valnoRenViewModel.likeProductData.collect(AtypeLikeCollector(holder))
    }

}
