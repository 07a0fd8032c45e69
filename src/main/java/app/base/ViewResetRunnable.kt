package app.base

/**
 * 0 : refresh 영역 리셋
 * 그 외 : filter 최상단으로 scroll
 */
class ViewResetRunnable(private val fragment: PacificShopTabFragment, private val mEvent: Int) :
    Runnable {
    /**
     * Event 0 ends the pull-to-refresh indicator. Any other value scrolls the filter strip back to
     * x = 0.
     */
    override fun run() {
        when (mEvent) {
            0 -> fragment.binding!!.pullToRefresh!!.isRefreshing = false
            else -> fragment.binding!!.filterView.hzScroll!!.smoothScrollTo(0, 0)
        }
    }
}
