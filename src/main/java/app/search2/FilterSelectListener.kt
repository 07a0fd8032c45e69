/*
 * Applies one choice from a product filter's sub-options on the search detail screen. On a list
 * pick it clears the parent filter's selections, marks only the picked sub-filter and shows its
 * name on the bound TextView. It then stores the index on the activity and requests the product
 * list again. The basic popup callback does nothing.
 */
package app.search2

import app.analytics.EventTracker
import android.widget.TextView
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import app.filter.listener.PopupListener
import app.util2.ProdFilterHelper

class FilterSelectListener(
    private val filter: ProdFilter,
    private val subFilters: List<ProdSubFilter>,
    private val textView: TextView,
    private val activity: SearchDetailActivity,
) : PopupListener {
    override fun onBasicPopupListener(`which`: Int) {
    }

    override fun onRecyclerListener(depth: Int, index: Int) {
        ProdFilterHelper.setResetSelectedAttr(filter) // 부모 필터 선택 항목 모두 해제
        // index must be a valid position in subFilters, or this throws before any state is
        // changed.
        subFilters[index].isSelected = true // 선택 시, 그 항목만 선택 상태로 처리하고 나머지는 비선택으로 처리
        textView.isSelected = true

        // 드롭 다운 选择后下面一行显示选择的属性名
        textView.text = subFilters[index].name

        activity.bottomSheetSelectedIndex = index

        activity.requestProductList(0, true)

        // The click event is sent only when the filter's value is sortType. Any failure here is
        // swallowed, so it cannot undo the selection and the request already made.
        try {
            if ("sortType" == filter.value) {
                EventTracker.sendApClick(
                    "검색",
                    "검색",
                    "검색_결과_정렬상세",
                    subFilters[index].name,
                )
            }
        } catch (_: Exception) {
        }
    }
}
