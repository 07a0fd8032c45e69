package app.util2

import android.graphics.Rect
import android.view.Window

/**
 * Soft-keyboard watch state for a window: LayoutListener compares each visible height with the
 * previous one and calls onShown with the keyboard height or onHidden when it crosses threshold.
 */
class KeyboardVisibilityHelper(
    val window: Window,
    val threshold: Int,
    var onShown: ((Int) -> Unit)? = null,
    var onHidden: (() -> Unit)? = null
) {
    val visibleFrame = Rect()
    var previousHeight = 0
}
