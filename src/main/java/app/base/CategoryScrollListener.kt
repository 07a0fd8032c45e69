/*
 * On each product grid scroll, while sync is enabled, checks the category radio matching the first
 * fully visible grid item.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView

class CategoryScrollListener(val fragment: NewProductFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!fragment.radioSyncEnabled) return

        fragment.reloadRadioPosition(fragment.gridManager!!.findFirstCompletelyVisibleItemPosition())
    }
}
