/*
 * Runs one of four UI actions on a search detail activity, chosen by an integer code when the task
 * is executed. It is built as a Runnable so it can be posted and run later.
 */
package app.search2

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

class SearchDetailTask(val activity: SearchDetailActivity, val action: Int) : Runnable {
    /*
    0: scroll the filter bar back to the start
    1: setRefreshing false
    2: recommendProduct
    else: show the floating button
     */
    override fun run() {
        // Any code other than 0, 1 or 2 falls through to showing the floating button.
        when (action) {
            0 -> {
                activity.binding.filterView.hzScroll.smoothScrollTo(0, 0)
            }
            1 -> {
                activity.binding.pullToRefresh.isRefreshing = false
            }
            2 -> {
                // When the activity has no search keyword, this action does nothing.
                activity.searchKeyword?.let {
                    activity.viewModel.getRecommendProduct(activity.mContext, it)
                }
            }
            else -> {
                activity.binding.searchDetailFloatingButton.setBottomVisibleWithAnimation(true)
            }
        }
    }
}
