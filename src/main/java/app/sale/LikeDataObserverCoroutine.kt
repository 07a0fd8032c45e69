/*
 * Collects the like result flow from the adapter's view model and passes each success or error
 * payload to the adapter. Loading and null values are ignored.
 */
package app.sale

import app.api.ApiResource
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

class LikeDataObserverCoroutine(private val adapter: SaleProductAdapter) {
    class LikeDataCollector(private val adapter: SaleProductAdapter) : FlowCollector<ApiResource<LikeResponse?>?> {
        override suspend fun emit(value: ApiResource<LikeResponse?>?) {
            when (value) {
                is ApiResource.Loading -> {
                }

                is ApiResource.Success -> {
                    adapter.responseLikeData(value.data)
                }

                is ApiResource.ErrorState -> {
                    // Error results still pass their data, which may be null, to the same handler.
                    adapter.responseLikeData(value.data)
                }

                else -> Unit
            }
        }
    }

    /**
     * Suspends until the flow completes, so the caller must run it in its own coroutine.
     */
    suspend fun run() {
        adapter.valnoRenViewModel.likeProductData.collect(LikeDataCollector(adapter))
    }
}
