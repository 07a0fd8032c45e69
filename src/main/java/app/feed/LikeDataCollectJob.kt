package app.feed

import app.api.Resource2
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LikeDataCollectJob(private val adapter: ValnoRenAdapter) {

    /**
     * collect suspends until the flow completes, so this call does not return while emissions
     * continue.
     */
    suspend fun run() {
        /**
         * 좋아요 데이터 요청 결과
         */
        adapter.valnoRenViewModel.likeProductData.collect(LikeDataCollector(adapter))
    }

    class LikeDataCollector(val adapter: ValnoRenAdapter): FlowCollector<Resource2<LikeResponse?>?> {
        /**
         * Success and ErrorState both forward value.data. Loading and any other state are ignored.
         */
        override suspend fun emit(value: Resource2<LikeResponse?>?) {
            when(value) {
                is Resource2.Loading -> {}
                is Resource2.Success -> {
                    value.data?.let { adapter.responseLikeData(it) }
                }
                is Resource2.ErrorState -> value.data?.let { adapter.responseLikeData(it) }
                else -> { }
            }
        }
    }
}
