/*
 * Passes scrap results from the holder's view model to the holder. observe collects
 * valnoRenScrapData and suspends until that flow completes or the caller's coroutine is cancelled.
 * Only Success results reach responseScrapData, and their data may be null; other states and null
 * values are ignored.
 */
package app.home.view

import app.api.ApiResource
import app.feed.ScrapResponse
import kotlinx.coroutines.flow.FlowCollector

class ValnoRenScrapObserverJob(
    private val holder: HomeRecommValnoRenViewHolder,
) {
    suspend fun observe() {
        holder.valnoRenViewModel.valnoRenScrapData.collect(ScrapDataEmitter(holder))
    }

    class ScrapDataEmitter(
        private val holder: HomeRecommValnoRenViewHolder,
    ) : FlowCollector<ApiResource<ScrapResponse?>?> {
        override suspend fun emit(value: ApiResource<ScrapResponse?>?) {
            when (value) {
                is ApiResource.Loading -> {
                }

                is ApiResource.Success -> {
                    holder.responseScrapData(value.data)
                }

                is ApiResource.ErrorCode -> {
                }
                else -> {}
            }
        }
    }
}
