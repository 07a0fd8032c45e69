/*
 * Drives paging and the floating button for the search detail grid. EndlessScrollListener calls
 * onLoadMore, which asks the activity for the next product batch, starting at the current list
 * size, until totalCount is reached. Vertical scrolling hides the floating button when moving down
 * and shows it when moving up; mostly horizontal moves are ignored.
 */
package app.search2

import androidx.core.app.SharedCallback
import androidx.recyclerview.widget.RecyclerView

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager

import app.filter.listener.EndlessScrollListener
import app.util2.CommonUtil

import kotlin.math.abs

class SearchDetailScrollListener (
        private val activity: SearchDetailActivity,
        manager: CustomGridLayoutManager
) : EndlessScrollListener(manager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // Loading stops when the list is empty or already holds totalCount items. For example, 30
        // of 30 returns here, while 10 of 30 requests from offset 10.
        if (CommonUtil.isEmpty(activity.onlineProdSummaryList) || activity.totalCount <= activity.onlineProdSummaryList.size) {
            return
        }
        activity.requestProductList(activity.onlineProdSummaryList.size, false)
    }

    override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)

        // 좌, 우 Scrolling은 BottomVisible 동작 Check X
        if (abs(dx) >= abs(dy)) {
            return
        }

        if (dy > 0) {
            activity.binding.searchDetailFloatingButton.setBottomVisibleWithAnimation(false, SharedCallback(activity, 15))
        } else if (dy < 0) {
            // Pending main-handler messages are dropped before the button is shown again.
            activity.mainHandler.removeCallbacksAndMessages(null)
            activity.binding.searchDetailFloatingButton.setBottomVisibleWithAnimation(true)
        }
    }

    override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
    ) {
    }

    override fun onCurrentLastIndex(currentLastIndex: Int) {
    }


}
