/*
 * Passes loaded ValnoRen corner data from the holder's view model to HomeRecommValnoRenViewHolder.
 * observe suspends while collecting valnoRenList. ValnoRenCollector hands the data of each
 * Success, which may be null, to responseValnoRenList. It ignores Loading, ErrorCode, other states
 * and null emissions.
 */
package app.home.view

import app.api.ApiResource
import app.badge.CornerRecommValnoRen
import kotlinx.coroutines.flow.FlowCollector

class ValnoRenObserveCoroutine(private val holder: HomeRecommValnoRenViewHolder) {

    internal class ValnoRenCollector(private val holder: HomeRecommValnoRenViewHolder) : FlowCollector<ApiResource<CornerRecommValnoRen?>?> {
        override suspend fun emit(value: ApiResource<CornerRecommValnoRen?>?) {
            when (value) {
                is ApiResource.Success -> {
                    val feedValnoRen = value.data
                    holder.responseValnoRenList(feedValnoRen)
                }
                is ApiResource.Loading -> {
                }
                is ApiResource.ErrorCode -> {
                }
                else -> {
                }
            }
        }
    }

    suspend fun observe() {
        holder.valnoRenViewModel.valnoRenList.collect(ValnoRenCollector(holder))
    }


}
