/*
 * Narrows an untyped flow to its PlayerStartedEvent values and drops every other element, nulls
 * included.
 */
package com.alvobex.amorepacificmall.app.screen.view.exoplayer.viewmodel

import video.player.state.PlayerStartedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

private fun Flow<Any?>.filterPlayerStarted(): Flow<PlayerStartedEvent> {
    return filterIsInstance()
}
