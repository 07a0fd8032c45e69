/*
 * Listener for the splash scroll animation. Its start marks the activity ready and shows the
 * splash images; its end clears open dialogs and then starts the version check.
 */
package app.intro.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.util2.AppLog
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity

internal class SplashAnimatorListener(private val activity: IntroActivity) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        AppLog.error("onAnimationStart")
        // Setting isReady lets PreDrawReadyListener stop cancelling frames, so the splash becomes
        // visible.
        activity.isReady = true
        activity.binding.splashBgImageView.setVisibility(View.VISIBLE)
        activity.binding.splashOverlayImageView.setVisibility(View.VISIBLE)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        AppLog.error("onAnimationEnd")
        // The dialogs are cleared or closed first, so the version check starts with none of them
        // on screen.
        if (activity.marketingAgreeDialog != null) {
            activity.marketingAgreeDialog!!.clear()
        }
        if (activity.updatePopup != null) {
            activity.updatePopup!!.closeDialog()
        }

        // No check is started once the activity has stopped.
        if (!activity.stopped) {
            activity.checkAppVersionUpdate()
        }
    }

    override fun onAnimationPause(animation: Animator) {
        super.onAnimationPause(animation)
        AppLog.error("onAnimationPause")
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        AppLog.error("onAnimationCancel")
    }
}
