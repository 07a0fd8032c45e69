/*
 * Builds smooth scrollers that bring the target item's top edge to the list's top. As a Function0
 * it can act as a lazy initializer, and each invoke returns a new scroller.
 */
package com.alvobex.amorepacificmall.app.screen.activity.appreview

import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollerFactory(private val activity: AppReviewActivity) : Function0<ScrollerFactory.TopSnapSmoothScroller> {
    class TopSnapSmoothScroller(activity: AppReviewActivity?) : LinearSmoothScroller(activity) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START // 보이는 쪽 최상단으로 스크롤
        }
    }

    override fun invoke(): TopSnapSmoothScroller {
        return TopSnapSmoothScroller(activity)
    }
}
