/*
 * Supplies the gesture and scale callbacks that both detectors in BehaviorDetector share. The
 * callbacks record nothing and only report whether each event counts as handled.
 */
package com.minevel.aideal

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

internal class BehaviorListener : GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Set by BehaviorDetector.setScrollableView and may be null.
     */
    var view: View? = null

    override fun onDown(e: MotionEvent) = true

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent) = true

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) = true

    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = true

    override fun onSingleTapConfirmed(e: MotionEvent) = true

    override fun onDoubleTap(e: MotionEvent) = true

    override fun onDoubleTapEvent(e: MotionEvent) = true

    /**
     * Returning false leaves each scale step unhandled, so ScaleGestureDetector keeps accumulating
     * movement instead of treating the step as consumed.
     */
    override fun onScale(detector: ScaleGestureDetector) = false

    override fun onScaleBegin(detector: ScaleGestureDetector) = true

    override fun onScaleEnd(detector: ScaleGestureDetector) {}

}
