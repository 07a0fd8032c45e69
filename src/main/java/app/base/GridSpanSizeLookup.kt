package app.base

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 상품 grid 에서 13 타입 항목만 1 칸, footer 와 그 외 항목은 2 칸을 차지하도록 함.
 */
class GridSpanSizeLookup(val fragment: NewProductFragment) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * Footer and types other than 13 fill both columns, while type 13 fills one, giving two per
     * row.
     */
    override fun getSpanSize(i: Int): Int {
        return if (fragment.productAdapter == null) {
            2
        } else if (fragment.productAdapter!!.getItemCount() == i) {
            // footer 일경우
            2
        } else if (fragment.productAdapter!!.getItemViewType(i) == 13) {
            1
        } else {
            2
        }
    }
}
