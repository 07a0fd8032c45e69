/*
 * Runs one deferred step on a WebTabFragment, chosen by mAction.
 */
package app.base

class DelayedActionRunnable(
    private val mFragment: WebTabFragment,
    private val mAction: Int
) : Runnable {

    override fun run() {
        when (mAction) {
            0 -> mFragment.mHeaderView!!.headerExpand()
            // Action 1 hides the pull-to-refresh spinner; any value other than 0 or 1 calls
            // headerExpand(true).
            1 -> mFragment.binding!!.pullToRefresh.setRefreshing(false)
            else -> mFragment.mHeaderView!!.headerExpand(true)
        }
    }
}
