package app.sale

import app.api.Resource2
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds like results from the view model's flow to the adapter; loading states are ignored.
 */
class LikeDataObserverCoroutine(private val adapter: SaleProductAdapter) {
    class LikeDataCollector(private val adapter: SaleProductAdapter) : FlowCollector<Resource2<LikeResponse?>?> {
        override suspend fun emit(value: Resource2<LikeResponse?>?) {
            when (value) {
                is Resource2.Loading -> {
                }

                is Resource2.Success -> {
                    adapter.responseLikeData(value.data)
                }

                is Resource2.ErrorState -> {
                    // Errors also forward their payload, so the adapter can receive null here.
                    adapter.responseLikeData(value.data)
                }

                else -> Unit
            }
        }
    }

    suspend fun run() {
        // collect suspends for as long as the flow keeps emitting, so run does not return until it
        // completes.
        adapter.valnoRenViewModel.likeProductData.collect(LikeDataCollector(adapter))
    }
}
