/*
 * Keeps a parent that intercepts touches from taking gestures that are mostly horizontal, while
 * still letting mostly vertical drags go to it. Every intercepted event is fed to a
 * GestureDetector, whose listener switches the parent's disallow-intercept flag on or off; the
 * layout itself never intercepts.
 */
package com.alvobex.amorepacificmall.app.screen.home.view.item.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

class NoHScrollFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)

    private val gestureDetector = GestureDetector(context, ScrollGestureListener())

    /**
     * Returning false always passes events on to the children, so the detector here only watches
     * the gesture.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    inner class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {

        val _scrollThreshold = 10

        /**
         * Every down blocks parent interception until onScroll decides otherwise.
         */
        override fun onDown(e: MotionEvent): Boolean {
            parent.requestDisallowInterceptTouchEvent(true)
            return super.onDown(e)
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distanceX and distanceY are deltas between successive scroll events: dx 3, dy 8
            // hands the gesture back to the parent; dx 12, dy 4 passes the threshold of 10 and
            // keeps the parent blocked; dx 5, dy 2 leaves the flag as it was.
            if (kotlin.math.abs(distanceX) < kotlin.math.abs(distanceY)) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (kotlin.math.abs(distanceX) > _scrollThreshold) {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)
}
