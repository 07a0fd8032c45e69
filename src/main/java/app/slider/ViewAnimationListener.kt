/*
 * Reusable animator update listener in which kind picks the effect: kind 0 scrolls the pager's
 * inner RecyclerView, kind 1 fake-drags the pager, and any other kind passes the target to a
 * ViewAnimationUpdater.
 */
package app.slider

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.view.ViewAnimationUpdater
import kotlin.jvm.internal.Ref

internal class ViewAnimationListener(
    private val target: View,
    private val kind: Int,
    private val payload: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val prevValue = payload as Ref.IntRef
                val viewPager = target as ViewPager2
                val currentValue = animation.animatedValue as Int
                // Only the change since the last frame is applied. With prev 40 and current 55 the
                // step is 15 px, and the ref then stores 55.
                val currentPxToDrag = (currentValue - prevValue.element).toFloat()
                val child: View? = viewPager.getChildAt(0)
                if (child is RecyclerView) {
                    child.scrollBy(currentPxToDrag.toInt(), 0)
                }
                prevValue.element = currentValue
            }
            1 -> {
                val prevValue = payload as Ref.IntRef
                val viewPager = target as ViewPager2
                val currentValue = animation.animatedValue as Int
                val currentPxToDrag = (currentValue - prevValue.element).toFloat()
                // The offset is negated because ViewPager2 drags positive offsets toward the
                // previous page. A fake drag must already be in progress.
                viewPager.fakeDragBy(-currentPxToDrag)
                prevValue.element = currentValue
            }
            else -> {
                val r = payload as ViewAnimationUpdater
                r.onAnimationUpdate(target)
            }
        }
    }
}
