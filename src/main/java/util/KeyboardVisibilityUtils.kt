package util

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Watches the window's visible height and reports when the soft keyboard opens or closes: it
 * counts as open while it covers more than 15% of the window.
 */
class KeyboardVisibilityUtils(
    window: Window,
    private val onShowKeyboard: () -> Unit,
    private val onHideKeyboard: () -> Unit
) {
    private val rootView = window.decorView
    private var shown = false

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val nowShown = rootView.height - visible.bottom > rootView.height * 0.15
        if (nowShown != shown) {
            shown = nowShown
            if (nowShown) onShowKeyboard() else onHideKeyboard()
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun detachKeyboardListeners() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
