/*
 * Player screen state defaulting to active, page zero, no video data.
 */
package video.player.state

import app.brand.BeautyLive

data class ViewState(
    var activeScreen: Boolean = true,
    var page: Int = 0,
    val videoData: List<BeautyLive>? = null
)
