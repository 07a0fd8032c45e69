package ui.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the items of a list: horizontal before every item but the first, vertical
 * above every item but the first.
 */
class SpacingItemDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = horizontalSpacing
            outRect.top = verticalSpacing
        }
    }
}
