/*
 * Shows brand logos in a RecyclerView, diffing each submitted list on a background thread through
 * AsyncListDiffer so only changed rows rebind. The adapter keeps a reference to its RecyclerView
 * while attached so that created holders share one recycled-view pool. Clicks are mapped back to
 * the current list entry and forwarded to onItemClick.
 */
package app.home.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandLogo
import app.home.adapter.BrandLogoViewHolder

@Suppress("UNUSED")
class BrandListAdapter(
    private val context: Context
) : RecyclerView.Adapter<BrandLogoViewHolder>() {
    /**
     * Set in onAttachedToRecyclerView and cleared on detach; onCreateViewHolder installs the
     * shared pool only while it is set.
     */
    private var recyclerView: RecyclerView? = null
    var onItemClick: ((BrandLogo) -> Unit)? = null

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * A row keeps its identity when brandSn matches, and rebinds only when equals reports a
     * difference.
     */
    object BrandDiffCallback : DiffUtil.ItemCallback<BrandLogo>() {
        override fun areItemsTheSame(oldItem: BrandLogo, newItem: BrandLogo): Boolean {
            return oldItem.brandSn == newItem.brandSn
        }

        override fun areContentsTheSame(oldItem: BrandLogo, newItem: BrandLogo): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * currentList of this differ is the single source for the count, the binding and the click
     * lookups.
     */
    private val differ = AsyncListDiffer(this, BrandDiffCallback)

    /**
     * A null list clears the rows. A non-null list is diffed asynchronously, so currentList can
     * still hold the previous list right after this returns.
     */
    fun setListData(list: ArrayList<BrandLogo>?) {
        try {
            differ.submitList(list)
        } catch (e: Exception) { }
    }

    override fun getItemCount(): Int {
        return try {
            differ.currentList.size
        } catch (e: Exception) {
            0
        }
    }

    override fun onBindViewHolder(holder: BrandLogoViewHolder, position: Int) {
        try {
            // An out-of-range position throws here and is caught below, so the holder is left as
            // it was.
            val data = differ.currentList[position]
            if(data != null) {
                holder.bindView(data)
            }
        } catch (e: Exception) { }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandLogoViewHolder {
        val holder = BrandLogoViewHolder.newInstance(context, parent).also {
            recyclerView?.setRecycledViewPool(recycledViewPool)
            // The entry is found from the holder's position at click time; getOrNull gives null
            // for a stale position, and then no callback fires.
            it.itemClick = { v ->
                differ.currentList.getOrNull(it.position)?.let { data -> onItemClick?.invoke(data) }
            }
        }

        return holder
    }
}
