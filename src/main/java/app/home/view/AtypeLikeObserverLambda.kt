/*
 * Collects the view model's like-product flow and forwards each result to the holder. Success and
 * error states both pass their data to responseLikeData, while loading and null emissions are
 * ignored. invoke suspends for as long as the collection runs.
 */
package app.home.view

import app.api.ApiResource
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

class AtypeLikeObserverLambda(private val holder: HomeAtypePrdViewHolder) {

    private class AtypeLikeCollector(private val holder: HomeAtypePrdViewHolder) : FlowCollector<ApiResource<LikeResponse?>?> {
        override suspend fun emit(value: ApiResource<LikeResponse?>?) {
            when (value) {
                is ApiResource.Loading -> {
                }
                is ApiResource.Success -> holder.responseLikeData(value.data)
                is ApiResource.ErrorState -> holder.responseLikeData(value.data)
                else -> {}
            }
        }
    }

    suspend operator fun invoke() {
        holder.valnoRenViewModel.likeProductData.collect(AtypeLikeCollector(holder))
    }

}
