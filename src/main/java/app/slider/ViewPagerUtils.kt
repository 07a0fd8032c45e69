/*
 * ViewPager2 extensions for a peeking carousel layout and for animated page changes.
 * setCustomViewPager sizes the padding and returns the content width. setCurrentItem scrolls the
 * inner RecyclerView frame by frame and then commits the page. setCurrentItemWithDuration, reached
 * through startWithDuration and nextWithDuration, moves the pager by fake dragging.
 */
package app.slider

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.store.ViewActionRunnable
import app.ui.extension.ViewExtensions
import kotlin.jvm.internal.Ref

fun ViewPager2.setCustomViewPager(peekDp: Int, pageMarginDp: Int): Int {
    var contentW = 0

    this.setNestedScrollingEnabled(true)
    this.setUserInputEnabled(true)

    val compositePageTransformer = CompositePageTransformer()
    // A margin of zero or less falls back to 10 dp.
    val _marginDp = if (pageMarginDp <= 0) { ViewExtensions.fromDpToPx(10, this.resources.displayMetrics) } else {  ViewExtensions.fromDpToPx(pageMarginDp, this.resources.displayMetrics) }
    compositePageTransformer.addTransformer(MarginPageTransformer(_marginDp))
    this.setPageTransformer(compositePageTransformer)

    try {
        // Turning clipping off lets neighbouring pages show inside the side padding.
        this.setClipChildren(false)
        this.setClipToPadding(false)
        val screenW = this.resources.displayMetrics.widthPixels
        var peekPx = ViewExtensions.fromDpToPx(peekDp, this.resources.displayMetrics)
        if (peekPx > screenW) { peekPx = screenW }
        // For example, a 1080 px screen and a 900 px peek give 1 here, an offscreen limit of 3, 90
        // px of padding per side and a content width of 900. A peek of 0 px throws here, and the
        // catch leaves the result at 0.
        val offscreenOffset = screenW / peekPx
        this.setOffscreenPageLimit(offscreenOffset + 2)

        val scrollViewPxS = (screenW - peekPx) / 2
        this.setPadding(scrollViewPxS, 0, scrollViewPxS, 0)
        contentW = screenW - (scrollViewPxS * 2)
    } catch (e: Exception) { }

    return contentW
}

fun ViewPager2.setStartPosition(startPosition: Int?) {
    if(startPosition != null) {
        try {
            // The incoming position is halved, so 7 selects page 3.
            val position = startPosition/2
            // ViewPager2 refuses to change the current item during a fake drag, so any drag is
            // ended first.
            if (this.isFakeDragging()) { this.endFakeDrag() }
            this.setCurrentItem(position, false)
        } catch (e: Exception) {
        }
    }
}

fun ViewPager2.setCurrentItem(
    item: Int,
    duration: Long,
    pageWidth: Int = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()
) {
    // For example, a page width of 900, current item 2 and item 4 give 1800 px. A lower item gives
    // a negative distance and scrolls backward.
    val pxToDrag = pageWidth * (item - this.getCurrentItem())

    val animator: ValueAnimator = ValueAnimator.ofInt(0, pxToDrag)
    val prevValueRef = Ref.IntRef()
    animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val currentValue: Int = valueAnimator.animatedValue as Int
            val currentPxToDrag = (currentValue - prevValueRef.element).toFloat()

            val ref = this@setCurrentItem
            val child: View? = ref.getChildAt(0)
            if (child is RecyclerView) { child.scrollBy(currentPxToDrag.toInt(), 0)
            }
            prevValueRef.element = currentValue
        }
    })

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // After the pixel scroll, the pager is told the real item so its state matches what is
            // shown.
            this@setCurrentItem.setCurrentItem(item, true)
            this@setCurrentItem.post(ViewActionRunnable(this@setCurrentItem, 11))
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })
    animator.setDuration(duration)
    animator.start()
}

fun ViewPager2.startWithDuration(item: Int, duration: Long) {
    this.setCurrentItemWithDuration(item, duration)
}

fun ViewPager2.nextWithDuration(item: Int, duration: Long) {
    this.setCurrentItemWithDuration(item, duration)
}

/**
 * The item argument is used as a total drag distance in pixels, not as a page index: item 900
 * drags 900 px toward the next page.
 */
fun ViewPager2.setCurrentItemWithDuration(item: Int, duration: Long) {
    val previousValue = Ref.IntRef()
    val animator = ValueAnimator.ofInt(0, item)
    animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val currentValue: Int = valueAnimator.animatedValue as Int
            val currentPxToDrag = (currentValue - previousValue.element).toFloat()
            this@setCurrentItemWithDuration.fakeDragBy(-currentPxToDrag)
            previousValue.element = currentValue
        }
    })


    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            this@setCurrentItemWithDuration.beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            // ValueAnimator also calls onAnimationEnd after a cancel, so the fake drag ends either
            // way and the pager settles on a page.
            this@setCurrentItemWithDuration.endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    })

    animator.duration = duration
    animator.start()
}
