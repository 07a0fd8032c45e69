/*
 * Reacts to each player ViewState for the live section. It first refreshes the holder's visible
 * item count from the layout manager's child count. It then stops every video when the screen
 * becomes inactive and restarts the current one when the screen becomes active again.
 */
package app.home.view

import app.util2.AppLog
import video.player.state.ViewState

class HomeLiveStatesLambda(private val viewHolder: HomeLiveViewHolder) {
    suspend operator fun invoke(state: ViewState) {
        AppLog.error("뷰티라이브 states : ${state}")
        viewHolder.apply {
            binding.rvLive
                .layoutManager
                ?.childCount
                ?.let {
                    this.visibleItemCount = getVisibleItemCount(it)
                }

            // The videoStopped flag makes each transition act once, so repeated states of the same
            // kind do nothing.
            if (!state.activeScreen && !videoStopped) {
                AppLog.error("뷰티라이브 states : onAllStopVideo")
                adapter?.onAllStopVideo()
                videoStopped = true
            }
            else if (state.activeScreen && videoStopped) {
                AppLog.error("뷰티라이브 states : onResumeStartVideo")
                adapter?.startCurrentVideo()
                videoStopped = false
            }
        }
    }
}
