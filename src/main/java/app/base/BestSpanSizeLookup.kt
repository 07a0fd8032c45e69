/*
 * Sets span sizes for the ranking grid. When the fragment's adapter exists and the position is
 * inside its items, the view type decides. A missing adapter, or the position equal to itemCount,
 * gets both spans.
 */
package app.base

import androidx.recyclerview.widget.GridLayoutManager

class BestSpanSizeLookup(val fragment: BestTabFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        fragment.run {
            adapter?.run {
                if (itemCount != position) {
                    //뷰 타입 13인 아이템은 한 칸, 나머지는 두 칸
                    if(getItemViewType(position) == 13) {
                        return 1
                    } else {
                        return 2
                    }
                }
            }
        }

        return 2
    }
}
