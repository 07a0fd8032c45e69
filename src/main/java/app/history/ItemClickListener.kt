/*
 * Handles clicks on the empty-state row: every kind calls onItemClick with flag true and a null
 * item, so the callback must accept null.
 */
package app.history

import android.view.View

class ItemClickListener(
    val adapter: HistoryAdapter,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                adapter.onItemClick?.invoke(position, true, null)
            }

            else -> {
                adapter.onItemClick?.invoke(position, true, null)
            }
        }
    }
}
