/*
 * Posted runnable with two modes. Mode 0 jumps the splash scroll view to pendingState; any other
 * mode animates the view back to scrollX 0 and hands off to SplashAnimatorListener.
 */
package app.intro.splash

import android.animation.ObjectAnimator
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity

internal class SplashScrollRunnable(
    private val activity: IntroActivity,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.binding.splashHorizontalScrollView.scrollTo(activity.pendingState, 0)
            else -> if (activity.binding.splashHorizontalScrollView == null) {
                activity.checkAppVersionUpdate()
            } else {
                // With a single target value, ObjectAnimator reads the current scrollX as the
                // start, so the view scrolls from its position to 0 over 1400 ms.
                val splashAnimation = ObjectAnimator.ofInt(
                    activity.binding.splashHorizontalScrollView,
                    "scrollX",
                    0
                )
                splashAnimation.duration = 1400
                splashAnimation.addListener(SplashAnimatorListener(activity))
                splashAnimation.start()
            }
        }
    }
}
