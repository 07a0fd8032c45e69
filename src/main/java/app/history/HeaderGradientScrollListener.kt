package app.history

import androidx.recyclerview.widget.RecyclerView

class HeaderGradientScrollListener(
    val owner: ShoppingHistoryView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        try {
            val b = owner.binding
            // canScrollVertically(-1) is true once the list has left its top. The values 0 and 8
            // are View.VISIBLE and View.GONE.
            val scrolling = recyclerView.canScrollVertically(-1)
            val view = b.headerShoppingGradient
            if (scrolling) {
                val v = 0
                view.setVisibility(v)
            } else {
                val v = 8
                view.setVisibility(v)
            }
        } catch (e: Exception) {
        }
    }
}
