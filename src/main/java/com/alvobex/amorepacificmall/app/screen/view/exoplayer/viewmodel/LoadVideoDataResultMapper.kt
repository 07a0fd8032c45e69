/*
 * Casts an untyped value to a list of BeautyLive and wraps it in a LoadVideoDataResult.
 */
package com.alvobex.amorepacificmall.app.screen.view.exoplayer.viewmodel

import app.brand.BeautyLive
import video.player.state.LoadVideoDataResult

internal fun toLoadVideoDataResult(list: Any?): LoadVideoDataResult {
    return LoadVideoDataResult(list as List<BeautyLive>)

}
