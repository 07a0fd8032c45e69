/*
 * Pages the product grid: when the endless-scroll base reports a need for more, it asks owner for
 * the next page, starting at the current list size.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.filter.listener.EndlessScrollListener
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager

class GridLoadMoreListener(val owner:PacificShopTabFragment, manager: CustomGridLayoutManager) : EndlessScrollListener(manager) {

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    override fun onCurrentLastIndex(newLastIndex: Int) {
    }

    override fun onLoadMore(totalItems: Int, currentLastIndex: Int) {

        // For example, 20 loaded products and currentLastIndex 20 call loadProducts(20, false,
        // false). With 0 or 1 products loaded, it never pages.
        if(owner.prdList.size>1 && currentLastIndex>owner.prdList.size-1) {
            owner.loadProducts(owner.prdList.size,false,false)
        }

    }

}
