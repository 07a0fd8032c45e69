/*
 * Work posted for CategoryActivity, with scrollAction choosing the effect. A value of 0 scrolls
 * the filter bar back to the start, 1 ends pull-to-refresh and resets the endless scroll listener,
 * and any other value shows the floating button with animation.
 */
package app.search2

import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity

class CategoryScrollRunnable(private val activity: CategoryActivity, private val scrollAction: Int) : Runnable {
    override fun run() {
        when (scrollAction) {
            0 -> {
                activity.binding.filterView.hzScroll.smoothScrollTo(0, 0)
            }
            1 -> {
                activity.binding.pullToRefresh.isRefreshing = false
                activity.endlessScrollListener.resetState()
            }
            else -> {
                activity.binding.lyFloatingButton.setBottomVisibleWithAnimation(true)
            }
        }
    }
}
