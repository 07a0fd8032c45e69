/*
 * Adds 60 dp of space below each home row except the main banner and quick menu types (1, 3), a
 * type-12 row second from last, and the last row. For example, with 10 items, position 9 gets no
 * space, and so does a type-12 row at position 8. If the lookup fails, the full spacing is used.
 */
package app.home2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.extension.ViewExtensions

class HomeItemDecoration: RecyclerView.ItemDecoration() {
    private val spacingPx = ViewExtensions.fromDpToPx(60)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        with (spacingPx) {
            try {
                val pos = parent.getChildLayoutPosition(view)
                val holder = parent.getChildViewHolder(view)
                if (holder.itemViewType == 1 || holder.itemViewType == 3) {
                    outRect.bottom = 0
                } else if (holder.itemViewType == 12 && pos == state.itemCount - 2) {
                    outRect.bottom = 0
                }else if (pos == state.itemCount - 1) {
                    outRect.bottom = 0
                } else {
                    outRect.bottom = this
                }
            } catch (e: Exception) {
                outRect.bottom = this
            }
        }
    }
}
