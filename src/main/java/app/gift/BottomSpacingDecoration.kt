/*
 * Sets the bottom gap under each list row: none after the final row, a smaller gap for three view
 * types and a larger one otherwise. If reading the row's position or view holder throws, the
 * larger gap is used.
 */
package app.gift

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.extension.ViewExtensions

class BottomSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Both gaps are computed once, when the decoration is built, and reused on every layout pass.
     */
    private val defaultSpacing = with(ViewExtensions) { 60.fromDpToPx() }

    private val compactSpacing = with(ViewExtensions) { 40.fromDpToPx() }

    // No spacing after the last item; view types 101, 102 and 104 get the compact spacing
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        try {
            val itemPosition = parent.getChildLayoutPosition(view)
            val viewHolder = parent.getChildViewHolder(view)
            val itemViewType = viewHolder.itemViewType
            
            when {
                // The check uses state.itemCount, the count at layout time, so with 5 items only
                // position 4 gets 0.
                itemPosition == state.itemCount - 1 -> {
                    outRect.bottom = 0
                }
                itemViewType == 101 ||
                itemViewType == 102 ||
                itemViewType == 104 -> {
                    outRect.bottom = compactSpacing
                }
                else -> {
                    outRect.bottom = defaultSpacing
                }
            }
        } catch (e: Exception) {
            outRect.bottom = defaultSpacing
        }
    }
}
