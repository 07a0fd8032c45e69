/*
 * Reacts to OnSwipeListener gestures by hiding the activity's expand button, both on a
 * bottom-to-top swipe and on a single tap.
 */
package app.history

import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity

internal class HistoryExpandListener(private val activity: MyHistoryActivity) :
    OnSwipeListener() {
    override fun onBottomToTopSwipe() {
        activity.hideExpandButton()
    }

    override fun onSingleTab() {
        activity.hideExpandButton()
    }
}
