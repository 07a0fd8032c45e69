/*
 * Converts each element of an untyped flow into a LoadVideoDataResult by passing it through
 * toLoadVideoDataResult.
 */
package com.alvobex.amorepacificmall.app.screen.view.exoplayer.viewmodel

import video.player.state.LoadVideoDataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun Flow<Any?>.mapToLoadVideoDataResults(): Flow<LoadVideoDataResult> {
    return map(::toLoadVideoDataResult)
}
