package app.home.view

import app.api.Resource2
import app.badge.CornerRecommValnoRen
import kotlinx.coroutines.flow.FlowCollector

class ValnoRenObserveCoroutine(private val holder: HomeRecommValnoRenViewHolder) {

    internal class ValnoRenCollector(private val holder: HomeRecommValnoRenViewHolder) : FlowCollector<Resource2<CornerRecommValnoRen?>?> {
        /**
         * Only Success reaches the holder. Loading, ErrorCode and any other state are ignored, so
         * the last shown list stays.
         */
        override suspend fun emit(value: Resource2<CornerRecommValnoRen?>?) {
            when (value) {
                is Resource2.Success -> {
                    val feedValnoRen = value.data
                    holder.responseValnoRenList(feedValnoRen)
                }
                is Resource2.Loading -> {
                }
                is Resource2.ErrorCode -> {
                }
                else -> {
                }
            }
        }
    }

    suspend fun observe() {
        // Suspends for as long as the flow keeps emitting.
        holder.valnoRenViewModel.valnoRenList.collect(ValnoRenCollector(holder))
    }


}
