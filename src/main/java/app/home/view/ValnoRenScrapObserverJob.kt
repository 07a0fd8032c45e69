package app.home.view

import app.api.Resource2
import app.feed.ScrapResponse
import kotlinx.coroutines.flow.FlowCollector

class ValnoRenScrapObserverJob(
    private val holder: HomeRecommValnoRenViewHolder,
) {
    /**
     * collect suspends until the flow completes or the coroutine is cancelled. Only Success values
     * reach the holder. Loading and error values are dropped.
     */
    suspend fun observe() {
        holder.valnoRenViewModel.valnoRenScrapData.collect(ScrapDataEmitter(holder))
    }

    class ScrapDataEmitter(
        private val holder: HomeRecommValnoRenViewHolder,
    ) : FlowCollector<Resource2<ScrapResponse?>?> {
        override suspend fun emit(value: Resource2<ScrapResponse?>?) {
            when (value) {
                is Resource2.Loading -> {
                }

                is Resource2.Success -> {
                    // value.data can be null.
                    holder.responseScrapData(value.data)
                }

                is Resource2.ErrorCode -> {
                }
                else -> {}
            }
        }
    }
}
