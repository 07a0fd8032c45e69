package app.gift.view

import app.api.Resource2
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 상품 좋아요 상태값 응답 감지
 */
class LikeProductObserver constructor(private val viewHolder: TopGiftViewHolder) {

    /**
     * Suspends while likeProductData is collected, handing every emission to LikeProductCollector.
     */
    suspend fun observe() {
        viewHolder.valnoRenViewModel.likeProductData.collect(LikeProductCollector(viewHolder))
    }

    class LikeProductCollector constructor(private val viewHolder: TopGiftViewHolder) : FlowCollector<Resource2<LikeResponse?>?> {
        override suspend fun emit(value: Resource2<LikeResponse?>?) {

            // Loading is ignored. Success and ErrorState both pass their data to responseLikeData,
            // so error payloads must be handled there too.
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
}
