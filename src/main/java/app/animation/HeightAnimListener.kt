/*
 * Animator update listener that writes an Int ValueAnimator's value into a view's layout height
 * each frame, then hands the height back to WRAP_CONTENT.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class HeightAnimListener(private val targetHeight: Int, private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // Once the value reaches targetHeight, WRAP_CONTENT replaces the fixed pixel height so
        // later content changes can still resize the view.
        if (targetHeight <= value) {
            val layoutParams = view.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
        } else {
            val layoutParams = view.layoutParams
            layoutParams.height = value
            view.layoutParams = layoutParams
        }
    }
}
