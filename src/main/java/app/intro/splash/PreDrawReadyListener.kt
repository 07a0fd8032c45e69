/*
 * Blocks drawing of the view until the activity's isReady flag turns true.
 */
package app.intro.splash

import android.view.View
import android.view.ViewTreeObserver
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity

internal class PreDrawReadyListener(
    private val activity: IntroActivity,
    private val view: View,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Returning false cancels this frame. Once isReady is true, the listener removes itself
        // and the frame draws.
        val isDraw = if (activity.isReady) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            true
        } else false
        return isDraw
    }
}
