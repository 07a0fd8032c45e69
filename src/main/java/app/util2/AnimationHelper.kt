/*
 * Slides views with view-based TranslateAnimation. Horizontal slides move a view between two X
 * offsets and then set it VISIBLE or INVISIBLE. Vertical slides on a ConstraintLayout move it
 * between two margin values; when the animation ends, they clear it and write the final margin so
 * the layout matches where the view was drawn. The six-argument horizontal methods forward to the
 * seven-argument ones with no listener. Every method catches and drops any exception, so a failure
 * leaves the view unchanged and reports nothing.
 */
package app.util2

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.extension.ViewExtensions.getBottomMarginExtension
import app.ui.extension.ViewExtensions.getMarginExtension
import app.ui.extension.ViewExtensions.setMarginExtension

object AnimationHelper {

    @JvmStatic
    fun leftToRight(context: Context?, gView: View?, fromX:Float, toX:Float,mVisible: Boolean, mDuration: Long) {
        leftToRight(context, gView, fromX, toX, mVisible, mDuration, null)
    }

    @JvmStatic
    fun rightToLeft(context: Context?, view: View? , fromX:Float, toX:Float, mVisible: Boolean, mDuration: Long) {
        rightToLeft(context, view, fromX, toX, mVisible, mDuration, null)
    }

    @JvmStatic
    fun slideUpDown(view: ConstraintLayout, godown: Boolean, fromY: Int, toy: Int, duration: Long){
        try {
            val currentPixel = view.getMarginExtension()
            // The view already sits at the target for this direction, so nothing starts and a
            // repeated call does nothing.
            if (godown) {
                if (currentPixel == toy)
                    return
            } else {
                if (currentPixel == fromY)
                    return
            }

            val animate = if (godown) {
                TranslateAnimation(0f,0f,0f,-(toy-fromY).toFloat())
            } else {
                TranslateAnimation(0f,0f,0f, (toy-fromY).toFloat())
            }
            animate.duration = duration

            animate.setAnimationListener(object : AnimationListener{
                override fun onAnimationRepeat(animation: Animation) {
                }

                // TranslateAnimation moves only the drawn image, so the animation is cleared and
                // the margin is set here to commit the final position; the first three margins are
                // reset to 0.
                override fun onAnimationEnd(animation: Animation) {
                    view.clearAnimation()
                    if (godown)
                        view.setMarginExtension(0, 0, 0, toy)
                    else
                        view.setMarginExtension(0, 0, 0, fromY)
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            view.startAnimation(animate)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun slideUpDownOld(view: ConstraintLayout, godown: Boolean, fromY: Int, toy: Int, duration: Long){
        try {
            if (view.visibility != View.VISIBLE)
                return
            val currentPixel = DisplayUtils.convertPixelsToDp(view.context, view.getBottomMarginExtension())
            if (godown) {
                if (currentPixel == toy)
                    return
            } else {
                if (currentPixel == fromY)
                    return
            }

            // x and y are the converted forms of toy and fromY; the slide distance is x - y, and
            // whichever matches the direction becomes the final margin.
            val x = DisplayUtils.convertDpToPixel(view.context,toy)
            val y = DisplayUtils.convertDpToPixel(view.context,fromY.toInt())

            val animate = if (godown) {
                TranslateAnimation(0f,0f,0f,-(x-y).toFloat())
            } else {
                TranslateAnimation(0f,0f,0f, (x-y).toFloat())
            }

            animate.duration = duration

            animate.setAnimationListener(object : AnimationListener{
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    view.clearAnimation()
                    if (godown)
                        view.setMarginExtension(0, 0, 0, x)
                    else
                        view.setMarginExtension(0, 0, 0, y)
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            view.startAnimation(animate)
        } catch (e: Exception) {
        }
    }


    @JvmStatic
    fun leftToRight(context: Context?, gView: View? , fromX:Float, toX:Float, visible: Boolean, duration: Long, listener: AnimationListener?) {
        try {
            val animate = TranslateAnimation(fromX,toX,0f,0f)
            animate.duration = duration
            val linearInterpolator = AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator)
            animate.interpolator = linearInterpolator



            if (listener != null)
                animate.setAnimationListener(listener)

            // Both branches start the same animation; visible only chooses VISIBLE or INVISIBLE,
            // and that is set right after the animation starts, not when it ends.
            if (visible){
                gView?.startAnimation(animate)
                gView?.visibility = View.VISIBLE
            } else{
                gView?.startAnimation(animate)
                gView?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun rightToLeft(context: Context?,gView: View? , fromX:Float, toX:Float, visible: Boolean, duration: Long, listener: AnimationListener?) {
        try {
            val animate = TranslateAnimation(toX,fromX,0f,0f)
            animate.duration = duration
            val linearInterpolator = AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator)
            animate.interpolator = linearInterpolator

            if (listener != null)
                animate.setAnimationListener(listener)

            if (visible){
                gView?.startAnimation(animate)
                gView?.visibility = View.VISIBLE
            } else{
                gView?.startAnimation(animate)
                gView?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
        }
    }

}
