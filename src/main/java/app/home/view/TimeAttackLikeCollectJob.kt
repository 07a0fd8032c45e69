package app.home.view

import app.like.LikeResponse
import app.api.Resource2
import kotlinx.coroutines.flow.FlowCollector

class TimeAttackLikeCollectJob(private val viewHolder: HomeTimeAttackViewHolder) {

    class TimeAttackLikeCollector(private val viewHolder: HomeTimeAttackViewHolder) :
        FlowCollector<Resource2<LikeResponse?>?> {

        /**
         * Loading is ignored. Success and error both hand their data to the view holder, so it
         * must handle an error payload.
         */
        override suspend fun emit(value: Resource2<LikeResponse?>?) {
            when (value) {
                is Resource2.Loading -> {

                }

                is Resource2.Success -> {
                    viewHolder.responseLikeData(value.data)
                }

                is Resource2.ErrorState -> {
                    viewHolder.responseLikeData(value.data)
                }
                else -> {}
            }
        }
    }

    /**
     * Suspends for as long as likeProductData keeps emitting, and stops only when the calling
     * coroutine is cancelled.
     */
    suspend fun collectLikeProductData() {
        viewHolder.valnoRenViewModel.likeProductData.collect(TimeAttackLikeCollector(viewHolder))
    }
}
