/*
 * Supplies a dismiss callback for a ReviewPopup's window; its onDismiss takes no action.
 */
package app.home.holder

import android.widget.PopupWindow

class DismissListener(private val owner: ReviewPopup) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
