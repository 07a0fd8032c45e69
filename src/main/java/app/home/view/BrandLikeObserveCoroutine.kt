/*
 * Feeds brand-like results from the holder's view model into PopularBrandViewHolder. observe
 * suspends while collecting the flow. BrandLikeCollector passes the data of each Success or
 * ErrorState emission to responseBrandLikeData, so an error's data reaches the holder too.
 * Loading, other states and null emissions are ignored.
 */
package app.home.view

import app.api.ApiResource
import app.like.BrandLikeResult
import kotlinx.coroutines.flow.FlowCollector

class BrandLikeObserveCoroutine(private val holder: PopularBrandViewHolder) {

    internal class BrandLikeCollector(private val holder: PopularBrandViewHolder) : FlowCollector<ApiResource<BrandLikeResult?>?> {
        override suspend fun emit(value: ApiResource<BrandLikeResult?>?) {
            when (value) {
                is ApiResource.Success -> {
                    holder.responseBrandLikeData(value.data)
                }

                is ApiResource.ErrorState -> {
                    holder.responseBrandLikeData(value.data)
                }

                is ApiResource.Loading -> {
                }
                else -> {}
            }
        }
    }

    suspend fun observe() {
        // Reads likeBrandData from the holder's valnoRenViewModel and suspends while it is
        // collected.
        holder.valnoRenViewModel.likeBrandData.collect(BrandLikeCollector(holder))
    }


}
