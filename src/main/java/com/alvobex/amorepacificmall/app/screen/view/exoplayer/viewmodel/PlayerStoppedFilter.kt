/*
 * Narrows an untyped flow to its PlayerStoppedEvent values and drops every other element, nulls
 * included.
 */
package com.alvobex.amorepacificmall.app.screen.view.exoplayer.viewmodel

import video.player.state.PlayerStoppedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

private fun Flow<Any?>.filterPlayerStopped(): Flow<PlayerStoppedEvent> {
    return filterIsInstance()
}
