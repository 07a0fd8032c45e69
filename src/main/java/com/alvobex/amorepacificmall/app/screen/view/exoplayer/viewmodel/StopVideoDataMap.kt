/*
 * Turns each element of an untyped flow into the ClearStateResult object through
 * toClearStateResult, whatever the element holds.
 */
package com.alvobex.amorepacificmall.app.screen.view.exoplayer.viewmodel

import video.player.state.ClearStateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun Flow<Any?>.mapToClearStateResults(): Flow<ClearStateResult> {
    return map(::toClearStateResult)
}
