/*
 * Handles a click on one history row by turning its kind code into an adapter callback. Kinds 0
 * and 3 call onItemClick with flag false, and kind 1 calls it with flag true. Kind 2 and every
 * other value call onDeleteClick with the item id and its label. The position is the one captured
 * when the row was bound.
 */
package app.history

import android.view.View
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem

class HistoryItemActionListener(
    val adapter: HistoryAdapter,
    val position: Int,
    val item: SearchHistoryItem,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                adapter.onItemClick?.invoke(position, false, item);
            }

            1 -> {
                adapter.onItemClick?.invoke(position, true, item);
            }

            2 -> {
                // An exception thrown by the delete callback is swallowed here, so a failing
                // handler makes the click do nothing.
                try {
                    adapter.onDeleteClick?.invoke(
                        position,
                        item.id,
                        adapter.getItemLabel(item.type)
                    );
                } catch (e: Exception) {
                }
            }

            3 -> {
                adapter.onItemClick?.invoke(position, false, item);
            }

            else -> {
                try {
                    adapter.onDeleteClick?.invoke(
                        position,
                        item.id,
                        adapter.getItemLabel(item.type)
                    );
                } catch (e: Exception) {
                }
            }
        }
    }
}
