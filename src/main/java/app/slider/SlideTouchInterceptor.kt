/*
 * Claims horizontal swipes for the RecyclerView so its parent does not steal them, and hands
 * vertical scrolls back to the parent.
 */
package app.slider

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SlideTouchInterceptor(context: Context, rv: RecyclerView) :
    RecyclerView.OnItemTouchListener {
    private val recyclerView: RecyclerView = rv
    private val gestureDetector: GestureDetector = GestureDetector(context, ScrollGestureListener())

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // The detector only observes the events; returning false leaves normal touch handling to
        // the RecyclerView.
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    private inner class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
        private val slopThreshold: Int = 10

        override fun onDown(e: MotionEvent): Boolean {
            // Each gesture starts claimed, so the parent cannot intercept before the direction is
            // known.
            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            return super.onDown(e)
        }
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A vertical-dominant step releases the gesture to the parent. For example, distanceX
            // 4 and distanceY 9 let the parent scroll.
            if (abs(distanceX) < abs(distanceY)) {
                recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
            // A horizontal step over 10 px, such as 12 against 3, claims the gesture again; a step
            // of 5 changes nothing.
            if (abs(distanceX) > slopThreshold) {
                recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }
}
