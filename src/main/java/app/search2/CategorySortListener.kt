/*
 * Applies a single-choice sort on the category screen when a row in the sort popup is tapped. The
 * tapped row is marked selected, its name is shown on the TextView, its index is stored on the
 * activity and products reload from page 0. Closing the popup does nothing.
 */
package app.search2

import android.widget.TextView
import app.filter.listener.PopupListener
import app.util2.ProdFilterHelper
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity

class CategorySortListener(
    private val filter: ProdFilter,
    private val filterList: List<ProdSubFilter>,
    private val view: TextView,
    private val activity: CategoryActivity
) : PopupListener {
    override fun onBasicPopupListener(selectedCount: Int) {}

    override fun onRecyclerListener(type: Int, position: Int) {
        ProdFilterHelper.setResetSelectedAttr(filter)

        filterList[position].isSelected = true
        view.isSelected = true
        view.text = filterList[position].name

        activity.sortSelectedIndex = position
        activity.loadProducts(0, true)

        try {
            // The tagging event is sent only when the filter's value is "sortType". Any failure is
            // swallowed after the reload has already started.
            if ("sortType" == filter.value) {
                activity.sendCategoryTagging("카테고리_정렬", filterList[position].name)
            }
        } catch (e: Exception) {
            // 정렬 정보 송신 예외 처리
        }
    }
}
