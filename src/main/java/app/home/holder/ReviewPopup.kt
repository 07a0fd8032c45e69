/*
 * Shows a tooltip popup of fixed width next to an anchor view and lets the caller close it or
 * toggle outside-touch dismissal. The constructor inflates the tooltip layout without attaching
 * it. show builds a new PopupWindow around that layout and keeps it in popupWindow, which
 * isShowing, closePopup and changeTouchOutside all act on. Before show, those calls do nothing or
 * report false.
 */
package app.home.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.binding.GiftTooltipBinding
import app.ui.extension.ViewExtensions
import com.google.android.material.snackbar.Snackbar

class ReviewPopup {
    private val container: ViewGroup
    private val anchor: View
    private val binding: GiftTooltipBinding
    var popupWindow: PopupWindow? = null
    private val snackbarLayout: Snackbar.SnackbarLayout
    var closeListener: (() -> Unit)? = null

    companion object {
        fun make(view: ViewGroup, anchor: View): ReviewPopup {
            return ReviewPopup(view, anchor)
        }
    }

    constructor(container: ViewGroup, anchor: View) {
        this.container = container
        this.anchor = anchor
        this.binding = GiftTooltipBinding.inflate(LayoutInflater.from(container.context), container, false)

        val snackbar = Snackbar.make(container, "", Snackbar.LENGTH_INDEFINITE)
        this.snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    }

    fun isShowing() = (popupWindow?.isShowing) ?: false

    fun show(): Int? {
        val width = ViewExtensions.fromDpToPx(238)

        // Measuring with unspecified specs gives the content its natural size, and show returns
        // that height in pixels to the caller.
        val contentView: View? = binding?.let{ it.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED); it.root }
        val popupWindow = PopupWindow(container)
        popupWindow.contentView = contentView
        // The popup's content does not receive touches.
        popupWindow.isTouchable = false
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.width = width
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.setOnDismissListener(DismissListener(this))
        // The popup is shifted 14 dp to the left and right-aligned to the anchor, directly below
        // it.
        val x = -ViewExtensions.fromDpToPx(14)
        val y = ViewExtensions.fromDpToPx(0)
        popupWindow.showAsDropDown(anchor, x, y, Gravity.RIGHT)
        this@ReviewPopup.popupWindow = popupWindow

        return binding?.let{ contentView?.measuredHeight}
    }

    fun hide() {
        closePopup()
    }

    fun closePopup() {
        popupWindow?.dismiss()
    }

    fun changeTouchOutside(boolean: Boolean) {
        // change whether touches outside the popup dismiss it
        popupWindow?.isOutsideTouchable = boolean
    }
}
