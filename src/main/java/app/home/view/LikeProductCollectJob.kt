/*
 * Collects the view model's likeProductData flow for a PopularBrandViewHolder. Each Success or
 * ErrorState payload, which may be null, is passed to responseProductLikeData, while Loading and
 * null emissions are ignored.
 */
package app.home.view

import app.like.LikeResponse
import app.api.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class LikeProductCollectJob(private val viewHolder: PopularBrandViewHolder) {

    class LikeProductCollector(private val viewHolder: PopularBrandViewHolder) :
        FlowCollector<ApiResource<LikeResponse?>?> {

        override suspend fun emit(value: ApiResource<LikeResponse?>?) {
            when (value) {
                is ApiResource.Loading -> {

                }

                is ApiResource.Success -> {
                    viewHolder.responseProductLikeData(value.data)
                }

                is ApiResource.ErrorState -> {
                    // Errors still forward their data, so the holder must accept a null response.
                    viewHolder.responseProductLikeData(value.data)
                }
                else -> {}
            }
        }
    }

    suspend fun collectLikeProductData() {
        // This suspends for as long as the flow keeps emitting or until the calling coroutine is
        // cancelled.
        viewHolder.valnoRenViewModel.likeProductData.collect(LikeProductCollector(viewHolder))
    }
}
