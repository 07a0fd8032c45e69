/*
 * Shows the shopping header's gradient while the history list is scrolled away from its top, and
 * hides it once the list is back at the top.
 */
package app.history

import android.view.View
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
            val binding = owner.binding
            // canScrollVertically(-1) is true once the list has left its top.
            val scrolling = recyclerView.canScrollVertically(-1)
            val view = binding.headerShoppingGradient
            // The choice comes from the list's position, not from dy, so a small upward scroll
            // that stops below the top keeps the gradient visible.
            if (scrolling) {
                view.setVisibility(View.VISIBLE)
            } else {
                view.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
        }
    }
}
