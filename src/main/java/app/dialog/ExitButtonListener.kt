/*
 * Handles taps on the exit popup's two plain buttons. Type 0 logs a click and hands off to
 * navigateAndDismiss. Type 1 logs an exit label chosen by forceExit and posts a delayed
 * ViewActionRunnable on the main thread.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import app.store.ViewActionRunnable

class ExitButtonListener private constructor(private val type: Int, private val forceExit: Boolean, private val dialog: ShutDownDialog) :
    View.OnClickListener {

    /**
     * The two constructors differ only in parameter order, which selects type 0 here and type 1
     * below.
     */
    constructor(dialog: ShutDownDialog, forceExit: Boolean) : this(0, forceExit, dialog)

    constructor(forceExit: Boolean, dialog: ShutDownDialog) : this(1, forceExit, dialog)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                ShutDownDialog.logClick("앱종료팝업_[팝업]쿠폰유도_쿠폰정보")
                dialog.navigateAndDismiss(null, forceExit)
            }
            else -> {
                if (forceExit) {
                    ShutDownDialog.logClick("앱종료팝업_[팝업]쿠폰유도_[버튼]앱종료")
                } else {
                    ShutDownDialog.logClick("앱종료팝업_[팝업]이벤트유도_[버튼]앱종료")
                }
                val handler = Handler(Looper.getMainLooper())
                val runnable = ViewActionRunnable(dialog, 17)
                handler.postDelayed(runnable, 300L)
            }
        }
    }
}
