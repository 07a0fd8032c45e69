package app.view

import android.view.View
import android.view.animation.TranslateAnimation

/**
 * The view steps ViewAnimator schedules: kind 2 shows the view sliding up from one view-height
 * below into place (slideUp posts it after pending layout, so the height is known); kind 3 hides
 * the view (slideDown2 runs it 500 ms into its slide).
 */
class ViewTask(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                view.visibility = View.VISIBLE
                val slide = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
                slide.duration = 400
                view.startAnimation(slide)
            }
            3 -> view.visibility = View.GONE
        }
    }
}
