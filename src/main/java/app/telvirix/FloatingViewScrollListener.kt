/*
 * Forwards vertical scroll movement of a view to the fragment's floating view, expanding on
 * downward deltas and collapsing on upward ones; exceptions are swallowed.
 */
package app.telvirix

import android.view.View
import kotlin.math.abs

class FloatingViewScrollListener(val fragment: TelviRixWebFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        try {
            // Uses deltas, not absolute positions; horizontal-dominant deltas, including both
            // zero, change nothing.
            val dx = scrollX - oldScrollX
            val dy = scrollY - oldScrollY
            if (abs(dx) >= abs(dy)) return
            // Example: scrollY 120 from 100 gives dy 20, which beats dx 0, so the view expands.
            if (dy > 0) fragment.expandFloatingView(true)
            else if (dy < 0) fragment.expandFloatingView(false)
        } catch (e: Exception) {
        }
    }
}
