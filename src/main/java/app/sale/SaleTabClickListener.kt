/*
 * Handles clicks in the sale tab, chosen by type: 0 opens the sort bottom sheet, 1 opens the
 * favorites screen and any other value expands the like tooltip.
 */
package app.sale

import android.view.View
import app.analytics.TabTagging
import app.bottomsheet.BottomSheetItem
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import com.alvobex.amorepacificmall.utils.NavigationUtils
import android.widget.TextView

class SaleTabClickListener(
    private val fragment: SaleTabFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {

            // 정렬 버튼 클릭
            0 -> {
                TabTagging.sendSaleTabTagging("세일매장_정렬", "")
                val curSalePrdType = fragment.sortType

                // The clicked view must be a TextView. It goes to the filter selection listener
                // together with the current sort type and its sub filters.
                val tvSort = v as TextView
                val sortFilter = curSalePrdType.subFilter
                // Builds one row per sub filter, keeping each filter's selected state.
                val itemList = sortFilter.map { BottomSheetItem(it.name, it.isSelected) }

                fragment.showBottomSheet(
                    4371,
                    curSalePrdType.name + " 선택",
                    ArrayList(itemList),
                    SaleFilterSelectListener(curSalePrdType, sortFilter, tvSort, fragment)
                )
            }

            // 좋아요한 상품 더보기
            1 -> {
                NavigationUtils.moveToFavorite(fragment.mContext, -1)
                TabTagging.sendSaleTabTagging("세일매장_좋아요할인상품_더보기", "")
            }

            // 좋아요 툴팁 열기
            else -> {
                val tooltipLayout = fragment._binding!!.likeProduct.tooltipLayout
                // Expands only when the tooltip is collapsed, so repeated taps leave an open
                // tooltip as it is.
                if (!tooltipLayout.isExpanded) {
                    tooltipLayout.expand()
                }
            }
        }
    }
}
