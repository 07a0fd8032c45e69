/*
 * Sizes the cells of the fragment's two-column grid by asking the fragment's current
 * productAdapter for the view type at each position.
 */
package app.history

import androidx.recyclerview.widget.GridLayoutManager

class LikeSpanSizeLookup(private val fragment :  LikeProductFragment) : GridLayoutManager.SpanSizeLookup() {
    // 헤더(position 0)와 뷰 타입 11, 111은 두 칸을 모두 차지한다.
    override fun getSpanSize(position: Int): Int {
        return if (position == 0 || fragment.productAdapter.getItemViewType(position) == 11
            || fragment.productAdapter.getItemViewType(position) == 111
        ) {
            2
        } else {
            1
        }
    }
}
