/*
 * Gives full width (2 spans) to position 0, to the position one past the product count, and to any
 * other row whose view type is not 13. Rows of type 13 take 1 span, half the grid.
 */
package app.search2

import androidx.recyclerview.widget.GridLayoutManager

import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity

class CategorySpanSizeLookup(private val activity: CategoryActivity) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (position == 0 || activity.productSummaries.size + 1 == position) {
            2  // 첫 행과 마지막 행 : 2 span
        } else {
            when(activity.productListAdapter.getItemViewType(position)) {
                13 -> 1
                else -> 2
            }
        }
    }
}
