/*
 * Timer callback that, when it fires, logs under two tags and starts the activity's app version
 * check, unless an update popup is already on screen.
 */
package app.intro.splash

import app.util2.AppLog
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity
import java.util.TimerTask

internal class ForceStartTimerTask(private val activity: IntroActivity) : TimerTask() {
    override fun run() {
        AppLog.error(activity.TAG, "forceTimerStartMain")
        AppLog.error(RAIV_TAG, "forceTimerStartMain")
        // A popup that exists but is hidden still lets the version check run.
        if (activity.updatePopup != null) {
            if (activity.updatePopup != null && activity.updatePopup!!.isShowing()) return
            activity.checkAppVersionUpdate()
        } else {
            activity.checkAppVersionUpdate()
        }
    }

    private companion object {
        private const val RAIV_TAG = "라이브커머스"
    }
}
