/*
 * Turns raw touch events into swipe and tap callbacks for subclasses to override, and every
 * default hook is empty. A down event records the start point and calls onStart. Each move
 * compares the current point with that start and fires one directional callback once the dominant
 * axis has moved more than MIN_DISTANCE. An up event close to the start fires onSingleTab. Every
 * path opens an IMQA event on entry and closes it before returning.
 */
package app.history

import android.view.MotionEvent
import android.view.View
import io.ralvotro.mpm.IMQAMpmAgent

open class OnSwipeListener : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var swipedX = 0f
    /**
     * Threshold in the event's coordinate units, used both to start a swipe and to limit a tap.
     */
    val MIN_DISTANCE = 10

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/app/screen/activity/history/OnSwipeListener", "onTouch")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                onStart()
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/activity/history/OnSwipeListener", "onTouch")
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Move events keep arriving, so a directional callback fires again on every move
                // while the finger stays past the threshold.
                swipedX = event.x
                var swipedY: Float = event.y
                // Deltas are start minus current, so a finger moving right gives a negative
                // deltaX: down at 100 and move to 130 gives -30, which fires onLeftToRightSwipe.
                var deltaX: Float = downX - swipedX
                var deltaY: Float = downY - swipedY
                // 가로 스와이프
                if (Math.abs(deltaX) > Math.abs(deltaY)
                    && Math.abs(deltaX) > MIN_DISTANCE) {
                    // Left to Right swipe action
                    if (deltaX < 0) {
                        onLeftToRightSwipe()
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/activity/history/OnSwipeListener", "onTouch")
                        return true
                    }

                    // Right to left swipe action
                    if (deltaX > 0) {
                        onRightToLeftSwipe()
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/activity/history/OnSwipeListener", "onTouch")
                        return true
                    }
                } else if (Math.abs(deltaY) > Math.abs(deltaX)
                    && Math.abs(deltaY) > MIN_DISTANCE) {
                    // top or bottom swipe action
                    if (deltaY < 0) {
                        // A negative deltaY means the finger moved down, because y grows downward.
                        onTopToBottomSwipe()
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/activity/history/OnSwipeListener", "onTouch")
                        return true
                    }
                    if (deltaY > 0) {
                        onBottomToTopSwipe()
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/activity/history/OnSwipeListener", "onTouch")
                        return true
                    }
                }
                // Reached when neither axis passes MIN_DISTANCE or both axes moved equally;
                // returning false leaves this move unconsumed.
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/activity/history/OnSwipeListener", "onTouch")
                return false
            }
            MotionEvent.ACTION_UP -> {
                // 손을 떼면 탭으로 처리
                swipedX = event.x
                // onSingleTab fires on up only when the finger stayed within MIN_DISTANCE of the
                // down point. onEnd is never called by this class.
                if (Math.abs(downX - swipedX) <= MIN_DISTANCE
                    && Math.abs(downY - event.y) <= MIN_DISTANCE) {
                    onSingleTab()
                }
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/activity/history/OnSwipeListener", "onTouch")
                return true
            }
        }
        // Other actions, such as cancel, are left unconsumed.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/activity/history/OnSwipeListener", "onTouch")
        return false
    }

    open fun onLeftToRightSwipe() {}
    open fun onRightToLeftSwipe() {}
    open fun onTopToBottomSwipe() {}
    open fun onBottomToTopSwipe() {}
    open fun onSingleTab() {}

    open fun onStart() {}
    open fun onEnd() {}
}
