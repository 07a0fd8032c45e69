/*
 * Collects the view model's like-status flow and passes each resource's data to the view holder's
 * responseLikeData. observe suspends until that flow completes, so it has to run inside a
 * coroutine.
 */
package app.gift.view

import app.api.ApiResource
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 상품 좋아요 상태값 응답 감지
 */
class LikeProductObserver constructor(private val viewHolder: TopGiftViewHolder) {

    suspend fun observe() {
        viewHolder.valnoRenViewModel.likeProductData.collect(LikeProductCollector(viewHolder))
    }

    class LikeProductCollector constructor(private val viewHolder: TopGiftViewHolder) : FlowCollector<ApiResource<LikeResponse?>?> {
        override suspend fun emit(value: ApiResource<LikeResponse?>?) {

            // Success and ErrorState both forward their data, so the holder also receives error
            // payloads; Loading and null emissions do nothing.
            when (value) {
                is ApiResource.Loading -> {
                }
                is ApiResource.Success -> {
                    viewHolder.responseLikeData(value.data)
                }
                is ApiResource.ErrorState -> {
                    viewHolder.responseLikeData(value.data)
                }
                else -> {}
            }
        }

    }
}
