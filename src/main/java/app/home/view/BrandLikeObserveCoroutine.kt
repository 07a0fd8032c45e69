package app.home.view

import app.api.Resource2
import app.like.BrandLikeResult
import kotlinx.coroutines.flow.FlowCollector

class BrandLikeObserveCoroutine(private val holder: PopularBrandViewHolder) {

    internal class BrandLikeCollector(private val holder: PopularBrandViewHolder) : FlowCollector<Resource2<BrandLikeResult?>?> {
        override suspend fun emit(value: Resource2<BrandLikeResult?>?) {
            // Success and ErrorState both hand value.data to the holder. Loading is ignored.
            when (value) {
                is Resource2.Success -> {
                    holder.responseBrandLikeData(value.data)
                }

                is Resource2.ErrorState -> {
                    holder.responseBrandLikeData(value.data)
                }

                is Resource2.Loading -> {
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
