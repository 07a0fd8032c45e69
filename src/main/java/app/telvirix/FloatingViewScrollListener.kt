package app.telvirix

import android.view.View
import kotlin.math.abs

class FloatingViewScrollListener(val fragment: TelviRixWebFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        try {
            // Uses absolute positions, not deltas; horizontal-dominant positions, including both
            // zero, change nothing.
            if (abs(scrollX) >= abs(scrollY)) return
            if (scrollY > 0) fragment.expandFloatingView(true)
            else if (scrollY < 0) fragment.expandFloatingView(false)
        } catch (e: Exception) {
        }
    }
}
