/*
 * Passes on only ON_RESUME and ON_PAUSE from the upstream lifecycle events and drops every other
 * event. This keeps a mapper such as ViewEventsEventMap away from its error branch.
 */
package com.alvobex.amorepacificmall.app.screen.home.view

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewEventsFilter(
    private val upstream: Flow<Lifecycle.Event>
) : Flow<Lifecycle.Event> {

    override suspend fun collect(collector: FlowCollector<Lifecycle.Event>) {
        upstream.collect { event ->
            if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE) {
                collector.emit(event)
            }
        }
    }
}
