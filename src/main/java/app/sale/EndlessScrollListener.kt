/*
 * Loads the next page of sale products when the inherited scroll logic asks for more.
 */
package app.sale

import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager

class EndlessScrollListener(
    layoutManager: CustomLayoutManager,
    private val fragment: SaleTabFragment
) : app.filter.listener.EndlessScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // 다음 페이지 불러오기
        if (fragment.totalCount > fragment.productList.size) {
            fragment.requestProductData(fragment.productList.size)
        }
    }

    override fun onCurrentLastIndex(lastVisibleItemPosition: Int) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
}
