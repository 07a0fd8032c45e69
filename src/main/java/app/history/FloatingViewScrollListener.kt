/*
 * Turns vertical scrolling of the list into expand and collapse calls on the fragment's floating
 * view, while the paging hooks it inherits are overridden with empty bodies.
 */
package app.history

import androidx.recyclerview.widget.RecyclerView
import app.filter.listener.EndlessScrollListener
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager

class FloatingViewScrollListener(
    layoutManager: CustomGridLayoutManager,
    val floatingView: LikeProductFragment
) : EndlessScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
    }

    override fun onCurrentLastIndex(lastIndex: Int) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)

        // Mostly sideways moves are ignored, including ties where abs(dx) equals abs(dy), such as
        // a zero-delta callback, so horizontal swipes never toggle the floating view.
        try {
            // 좌우 스크롤
            if (Math.abs(dx) >= Math.abs(dy)) {
                return
            }
        } catch (e: Exception) {
            return
        }

        // Scrolling down (dy > 0) expands and scrolling up collapses; failures are swallowed.
        try {
            if (dy > 0) {
                floatingView.expandFloatingView(true)
            } else if (dy < 0) {
                floatingView.expandFloatingView(false)
            }
        } catch (e: Exception) {
        }
    }
}
