/*
 * Intercepts keys on the exit popup: releasing back logs a force-exit label chosen by forceExit,
 * then posts ViewActionRunnable after 300 ms on the main thread.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import app.store.ViewActionRunnable

class ExitKeyListener(
    private val forceExit: Boolean,
    private val dialog: ShutDownDialog
) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        val dialog = this.dialog

        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent?.action == KeyEvent.ACTION_UP) {
            if (forceExit) {
                ShutDownDialog.logClick("앱종료팝업_[팝업]쿠폰유도_강제종료")
            } else {
                ShutDownDialog.logClick("앱종료팝업_[팝업]이벤트유도_강제종료")
            }

            val handler = Handler(Looper.getMainLooper())
            val runnable = ViewActionRunnable(dialog, 17)
            handler.postDelayed(runnable, 300L)
        }
        // Returning true consumes every key, including the back press-down, so the dialog's
        // default back handling does not run.
        return true
    }
}
