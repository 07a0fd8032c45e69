/*
 * Shows or hides the bottom floating area as the message list scrolls vertically. Hiding on
 * downward scroll and showing on upward scroll both go through setBottomVisibleWithAnimation on
 * the activity's layoutFloating.
 */
package app.notification.messagebox

import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity

class FloatingScrollListener(val activity: MessageBoxActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        try {
            // Scrolls that are mostly horizontal, or that have no movement at all (for example dx
            // 0 and dy 0), change nothing.
            if (Math.abs(dx) >= Math.abs(dy)) return
        } catch (ignore: Exception) {
            return
        }
        try {
            // 아래로 스크롤할 때 하단 플로팅 영역을 숨김
            if (dy > 0) {
                activity.binding.layoutFloating.setBottomVisibleWithAnimation(
                    false,
                    androidx.core.app.SharedCallback(activity, 12)
                )
            }
            // 위로 스크롤할 때 하단 플로팅 영역을 다시 표시
            else if (dy < 0) {
                // A null token removes every pending callback and message on the activity's
                // handler, so nothing queued earlier runs after this show.
                activity.handler.removeCallbacksAndMessages(null)
                activity.binding.layoutFloating.setBottomVisibleWithAnimation(true)
            }
        } catch (ignore: Exception) {
        }
    }
}
