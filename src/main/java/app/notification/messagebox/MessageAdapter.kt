/*
 * Feeds MessageModel items to the message box RecyclerView. getItemViewType picks EmptyViewHolder
 * for items of type "empty" and MessageViewHolder for the rest. setParsingItem swaps in new data
 * and posts a refresh runnable. Binding passes each item with its position and the list size, so
 * the holder can tell which row is last.
 */
package app.notification.messagebox

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.section.BaseViewHolder
import model.MessageModel
import app.util2.CommonUtil

class MessageAdapter(private val context: Context) : RecyclerView.Adapter<BaseViewHolder<MessageModel>>() {
    /**
     * The view type for normal messages; 0 is kept for the "empty" placeholder.
     */
    private val viewType = 1
    private var items: List<MessageModel?> = ArrayList()
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<MessageModel> {
        return if (viewType == 0) {
            // empty item
            EmptyViewHolder.newInstance(viewGroup)
        } else MessageViewHolder.newInstance(viewGroup)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MessageModel>, position: Int) {
        // If the emptiness check throws, the holder is left unbound.
        val empty = try {
            CommonUtil.isEmpty(items)
        } catch (ignore: Exception) {
            return
        }
        try {
            if (empty) {
                holder.onBindView(context, null)
            } else {
                // Passing two Int values picks the position and size overload that
                // MessageViewHolder implements.
                holder.onBindView(context, items[position], position, items.size)
            }
        } catch (ignore: Exception) {
        }

    }

    fun setParsingItem(msgModelList: List<MessageModel?>) {
        // A list that CommonUtil.isEmpty flags leaves the previous items in place, but the refresh
        // is still posted.
        if (!CommonUtil.isEmpty(msgModelList)) {
            items = msgModelList
        }
        try {
            // The refresh is posted to the handler instead of being run inside this call.
            Handler().post(androidx.activity.AdapterRefreshRunnable(this, 25))
        } catch (ignore: Exception) {
        }
    }

    override fun getItemCount(): Int {
        try {
            if (!CommonUtil.isEmpty(items)) {
                return items.size
            }
        } catch (ignore: Exception) {

        }
        // Returns 0 when items is flagged empty or the check throws.
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        val m = items[position]
        return if ("empty" == m!!.type) 0 else viewType
    }

    override fun getItemId(position: Int): Long {
        // The ID comes from the item's hashCode, so equal items get equal IDs, and a null item
        // gets 0.
        return items[position].hashCode().toLong()
    }
}
