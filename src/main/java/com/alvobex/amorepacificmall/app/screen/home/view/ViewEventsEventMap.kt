/*
 * Turns a stream of lifecycle events into player events and drives the holder's timer as a side
 * effect. A pause cancels the timer and emits PlayerStoppedEvent, and a resume restarts it and
 * emits PlayerStartedEvent. Any other event throws, so upstream must be filtered first, as
 * ViewEventsFilter does.
 */
package com.alvobex.amorepacificmall.app.screen.home.view

import app.home.view.HomeLiveViewHolder
import androidx.lifecycle.Lifecycle
import app.util2.AppLog
import video.player.state.PlayerEvent
import video.player.state.PlayerStartedEvent
import video.player.state.PlayerStoppedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewEventsEventMap(
    private val upstream: Flow<Lifecycle.Event>,
    private val holder: HomeLiveViewHolder
) : Flow<PlayerEvent> {

    override suspend fun collect(collector: FlowCollector<PlayerEvent>) {
        upstream.collect { event ->
            AppLog.error("뷰티라이브 : event = " + event)

            collector.emit(
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // The timer call runs before emit, so a collector sees the stop or start
                        // only after the timer state has changed.
                        holder.cancelTimer()
                        PlayerStoppedEvent
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        holder.countDownTimer()
                        PlayerStartedEvent
                    }
                    else -> error("Unhandled event: $event")
                }
            )
        }
    }
}
