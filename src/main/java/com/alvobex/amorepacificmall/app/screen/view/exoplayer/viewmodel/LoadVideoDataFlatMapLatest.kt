/*
 * For a player-started event, re-emits into the current collector every item of the video item
 * flow from the view model's repository, suspending until that flow completes.
 */
package com.alvobex.amorepacificmall.app.screen.view.exoplayer.viewmodel

import app.screen.viewmodel.MediaViewModel
import video.player.state.PlayerStartedEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Any?>.emitLoadVideoItems(
    viewModel: MediaViewModel,
    value: PlayerStartedEvent,
) {
    emitAll(viewModel.repository.videoItems())
}
