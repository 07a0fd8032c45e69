/*
 * Serves as an animation interpolator, a null-matching predicate, a deferred deep link listener
 * and a palette listener in one class. Only the interpolation depends on type, which picks one of
 * six named easing curves, or a fixed spline for any other value. The other callbacks ignore type:
 * every deferred deep link is launched, and the palette callback expects a non-null palette.
 */
package app.push

import android.graphics.Color
import android.net.Uri
import android.view.animation.Interpolator
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.core.util.Predicate
import androidx.palette.graphics.Palette
import co.ab180.airbridge.OnDeferredDeeplinkReceiveListener

// type 값에 따라 서로 다른 콜백 동작을 수행
class CallbackDispatcher(@JvmField val type: Int) : Interpolator, Predicate<Any?>,
    OnDeferredDeeplinkReceiveListener, Palette.PaletteAsyncListener {
    override fun getInterpolation(progress: Float): Float {
        // Any type outside 0 to 5, including a negative one, falls to the spline branch.
        val value = when (type) {
            0 -> Easing.getInterpolator("standard").get(progress.toDouble())
            1 -> Easing.getInterpolator("accelerate").get(progress.toDouble())
            2 -> Easing.getInterpolator("decelerate").get(progress.toDouble())
            3 -> Easing.getInterpolator("linear").get(progress.toDouble())
            4 -> Easing.getInterpolator("anticipate").get(progress.toDouble())
            5 -> Easing.getInterpolator("overshoot").get(progress.toDouble())
            else -> Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(progress.toDouble())
        }
        // Easing works in doubles, so the value is narrowed to Float as Interpolator requires.
        return value.toFloat()
    }

    override fun onGenerated(palette: Palette?) {
        // The muted colour is computed and not kept, and a null palette throws
        // NullPointerException here.
        palette!!.getMutedColor(Color.BLACK)
    }

    override fun shouldLaunchReceivedDeferredDeeplink(uri: Uri): Boolean {
        return true
    }

    /**
     * Matches only null; and, or and negate are Predicate's own.
     */
    override fun test(o: Any?): Boolean {
        return o == null
    }
}
