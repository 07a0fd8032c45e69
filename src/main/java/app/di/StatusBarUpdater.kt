/*
 * Runnable that styles one window's status bar when run. It picks light or dark content from
 * GlobalApplication.saveColor, and picks the bar color from the mode and the activity's type. All
 * fields are fixed at construction, so an instance always reapplies the same setting.
 */
package app.di

import android.app.Activity
import android.graphics.Color
import android.view.Window
import app.util2.AppLog
import app.util2.AppUiUtils
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity

class StatusBarUpdater : Runnable {
    val activity: Activity
    val window: Window
    val color: Int
    val mode: Int // Define mode for different statuses

    constructor(activity: Activity, window: Window, color: Int, mode: Int) {
        this.activity = activity
        this.window = window
        this.color = color
        this.mode = mode
    }

    override fun run() {
        when (mode) {
            0 -> {
                // Light status bar content is requested only when saveColor is exactly white.
                AppUiUtils.setStatusBarContents(activity, GlobalApplication.saveColor == Color.WHITE)
                // In mode 0, MainActivity gets a transparent bar instead of the supplied color.
                if (activity is MainActivity) {
                    window.statusBarColor = Color.TRANSPARENT
                } else {
                    window.statusBarColor = color
                }
            }

            else -> {
                // Any nonzero mode logs the light flag, sets contents the same way as mode 0, and
                // always uses the supplied color, whatever the activity.
                val isLight = GlobalApplication.saveColor == Color.WHITE
                AppLog.error("상태가", "딤드 isLight..." + isLight)
                AppUiUtils.setStatusBarContents(activity, isLight)
                window.statusBarColor = color
            }
        }
    }
}
