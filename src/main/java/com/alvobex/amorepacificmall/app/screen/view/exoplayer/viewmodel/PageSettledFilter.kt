/*
 * Narrows an untyped flow to its OnPageSettledEvent values and drops every other element, nulls
 * included.
 */
package com.alvobex.amorepacificmall.app.screen.view.exoplayer.viewmodel

import video.player.state.OnPageSettledEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

private fun Flow<Any?>.filterPageSettled(): Flow<OnPageSettledEvent> {
    return filterIsInstance()
}
