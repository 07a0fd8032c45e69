package app.sale

import app.api.Resource
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds like results from the view model's flow to the adapter; loading states are ignored.
 */
class LikeDataObserverCoroutine(private val adapter: SaleListAdapter) {
    class LikeDataCollector(private val adapter: SaleListAdapter) : FlowCollector<Resource<LikeResponse>> {
        override suspend fun emit(value: Resource<LikeResponse>) {
            when (value) {
                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    adapter.responseLikeData(value.data)
                }

                is Resource.Error -> {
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
