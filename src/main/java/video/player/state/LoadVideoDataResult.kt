/*
 * Result delivering the loaded BeautyLive video list, which may be null.
 */
package video.player.state

import app.brand.BeautyLive

data class LoadVideoDataResult(val videoData: List<BeautyLive>?) : PlayerResult()
