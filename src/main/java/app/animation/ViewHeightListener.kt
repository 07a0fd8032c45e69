/*
 * Update listener that copies an Int ValueAnimator value into a view's layout height each frame.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class ViewHeightListener(private val view: View, private val mode: Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 edits layoutParams in place and calls requestLayout; any other mode reassigns
        // them through the setter. Both give the same height.
        when(mode) {
            0-> {
                val value = animation.animatedValue as Int
                view.layoutParams.height = value
                view.requestLayout()
            }
            else -> {
                val value = animation.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = value
                view.layoutParams = layoutParams
            }
        }
    }
}
