/*
 * Sets spacing around staggered-grid items: the first row gets the screen margin on the left, the
 * last item gets it on the right, and left-span items get vertical spacing below.
 */
package ui.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingItemDecoration(
    val spanCount: Int, val screenMargin: Int, val vspacing: Int, val hspacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any exception, such as layout params not from StaggeredGridLayoutManager, leaves the
        // offsets unchanged.
        try {
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex
            val itemCount = parent.adapter?.itemCount ?: 0
            val viewLayoutPosition = layoutParams.viewLayoutPosition
            // With spanCount 2, positions 0 and 1 both get left = screenMargin.
            if (viewLayoutPosition < spanCount) {
                // 상단 첫번째
                outRect.left = screenMargin; outRect.right = hspacing
            } else if (viewLayoutPosition == (itemCount - 1)) {
                // 하단 마지막 줄
                outRect.left = hspacing; outRect.right = screenMargin
            } else {
                outRect.left = hspacing; outRect.right = hspacing
            }
            // Top is always 0; only span 0 receives vspacing below.
            if (spanIndex == 0) {
                // 왼쪽
                outRect.top = 0; outRect.bottom = vspacing
            } else {
                // 오른쪽
                outRect.top = 0; outRect.bottom = 0
            }
        } catch (e: Exception) {
        }
    }
}
