/*
 * Listens to the view model's like-result flow and passes each result that carries data to the
 * adapter's responseLikeData; run stays suspended while the flow is collected, so it must be
 * called from a coroutine.
 */
package app.feed

import app.api.ApiResource
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LikeDataCollectJob(private val adapter: ValnoRenAdapter) {

    suspend fun run() {
        /**
         * 좋아요 데이터 요청 결과
         */
        adapter.valnoRenViewModel.likeProductData.collect(LikeDataCollector(adapter))
    }

    class LikeDataCollector(val adapter: ValnoRenAdapter): FlowCollector<ApiResource<LikeResponse?>?> {
        override suspend fun emit(value: ApiResource<LikeResponse?>?) {
            // Loading and null emissions are dropped, while Success and ErrorState both reach
            // responseLikeData, but only when their data is non-null.
            when(value) {
                is ApiResource.Loading -> {}
                is ApiResource.Success -> {
                    value.data?.let { adapter.responseLikeData(it) }
                }
                is ApiResource.ErrorState -> value.data?.let { adapter.responseLikeData(it) }
                else -> { }
            }
        }
    }
}
