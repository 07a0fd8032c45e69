/*
 * Handles global-layout passes in one of two modes chosen by kind. Kind 0 sets a
 * BeautyViewHolder's container to the width of its recycler's first child. Any other kind reads
 * the window's visible frame into a KeyboardVisibilityHelper, compares its height with the last
 * reading kept there, and fires the helper's shown or hidden callback.
 */
package app.home.section

import android.view.ViewTreeObserver
import app.util2.KeyboardVisibilityHelper

class LayoutListener(private val target: Any, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val vh = target as BeautyViewHolder
                val width = vh.recyclerView.getChildAt(0).width
                // The flag keeps the resize to the first layout pass per holder; later passes
                // return here.
                if (vh.isWidthSet) return
                vh.isWidthSet = true
                vh.container.setLayoutParams(vh.container.getLayoutParams().apply { this.width = width })
            }
            else -> {
                // Detects the soft keyboard from changes of the visible window height
                val helper = target as KeyboardVisibilityHelper
                val frame = helper.visibleFrame
                helper.window.decorView.getWindowVisibleDisplayFrame(frame)
                val currentHeight = frame.height()
                val prev = helper.previousHeight
                // Zero means no earlier reading, so the first pass only records the height.
                if (prev != 0) {
                    val threshold = helper.threshold
                    // Shrinking by more than the threshold counts as shown; e.g. prev 2000,
                    // current 1200, threshold 100 gives shown, with keyboard height equal to the
                    // decor height minus the visible frame's bottom.
                    if (prev > currentHeight + threshold) {
                        val keyboardHeight = helper.window.decorView.getHeight() - frame.bottom
                        helper.onShown?.invoke(keyboardHeight)
                    } else if (prev + threshold < currentHeight) {
                        helper.onHidden?.invoke()
                    }
                }
                helper.previousHeight = currentHeight
            }
        }
    }
}
