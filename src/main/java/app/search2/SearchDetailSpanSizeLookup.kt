/*
 * Assigns spans for the search detail grid and returns full width while the adapter is still null.
 * Position 0 and position itemCount + 1 are full width. Other positions are shifted back by one
 * before the view type lookup; types 10, 11, 14 and 15 take 2 spans, all others 1.
 */
package app.search2

import androidx.recyclerview.widget.GridLayoutManager

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

class SearchDetailSpanSizeLookup(private val activity: SearchDetailActivity) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val adapter = activity.productAdapter?: return 2
        return if (position == 0 || adapter.itemCount + 1 == position) {
            2  // 첫 행과 마지막 행 : 2 span
        } else {
            when(adapter.getItemViewType(position-1)) {
                10, 11, 14, 15 -> 2
                else -> 1
            }
        }
    }
}
