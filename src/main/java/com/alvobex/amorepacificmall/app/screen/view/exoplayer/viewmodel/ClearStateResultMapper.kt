/*
 * Maps any input, including null, to the single ClearStateResult object.
 */
package com.alvobex.amorepacificmall.app.screen.view.exoplayer.viewmodel

import video.player.state.ClearStateResult

internal fun toClearStateResult(list: Any?): ClearStateResult {
    return ClearStateResult
}
