/*
 * Displays a list of free-product groups, with an AsyncListDiffer computing changes and sending
 * them to this adapter. setListData submits a new list, and the item count and binding both read
 * the differ's current list.
 */
package app.gift.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.gift2.GiftFreeProductGroup

class TopProductAdapter(private val mContext: Context) :
    RecyclerView.Adapter<GiftFreeProductViewHolder>() {

    override fun getItemCount(): Int {
        return try {
            differ.currentList.size
        } catch (_: Exception) {
            0
        }
    }

    private val differ: AsyncListDiffer<GiftFreeProductGroup> =
        AsyncListDiffer(this, ProductDiffCallback)

    /**
     * Both checks use equals, so a group whose contents changed is treated as a different item
     * rather than as an updated one.
     */
    object ProductDiffCallback : DiffUtil.ItemCallback<GiftFreeProductGroup>() {

        override fun areItemsTheSame(
            oldItem: GiftFreeProductGroup,
            newItem: GiftFreeProductGroup
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: GiftFreeProductGroup,
            newItem: GiftFreeProductGroup
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun setListData(listData: List<GiftFreeProductGroup>?) {
        try {
            // Submitting null clears every row.
            differ.submitList(listData)
        } catch (_: Exception) {
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftFreeProductViewHolder {
        // The viewType argument is ignored; every row is created with the fixed value 103.
        return GiftFreeProductViewHolder.newInstance(
            mContext,
            parent,
            103
        )

    }

    override fun onBindViewHolder(
        holder: GiftFreeProductViewHolder,
        position: Int
    ) {
        try {
            val item = differ.currentList[position]
            // Null entries are left unbound.
            if (item != null) {
                holder.bindGroupView(item)
            }
        } catch (_: Exception) {
        }
    }
}
