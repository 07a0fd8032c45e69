/*
 * Maps each upstream page number into an OnPageSettledEvent. It first stores the number as the
 * holder's currentPage, so the holder already has the page when collectors receive the event.
 */
package com.alvobex.amorepacificmall.app.screen.home.view

import app.home.view.HomeLiveViewHolder
import video.player.state.OnPageSettledEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewEventsPageMap(
    private val upstream: Flow<Number>,
    private val holder: HomeLiveViewHolder
) : Flow<OnPageSettledEvent> {

    override suspend fun collect(collector: FlowCollector<OnPageSettledEvent>) {
        upstream.collect { number ->
            holder.currentPage = number.toInt()
            collector.emit(OnPageSettledEvent(page = number.toInt()))
        }
    }
}
