/*
 * Shows a feed list that is diffed off the main thread with AsyncListDiffer, and forwards row
 * clicks to callbacks that the owner sets. Each click resolves the row's position to the current
 * list item before it calls the callback. Errors in list access are swallowed, so a failed lookup
 * yields nothing.
 */
package app.home.view

import app.util.AutoScrollAction
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.brand.ValnoRen
import app.home.adapter.FeedViewHolder

class FeedAdapter(private val actvityContext: Context) : RecyclerView.Adapter<FeedViewHolder>() {
    /**
     * currentList is replaced as a whole on each submit; the adapter only reads it.
     */
    private val differ = AsyncListDiffer(this, FeedDiffCallback)

    object FeedDiffCallback : DiffUtil.ItemCallback<ValnoRen>() {
        // Two feeds count as the same row when their contents fields are equal, so items with
        // equal contents but different ids are treated as one row moving.
        override fun areItemsTheSame(oldItem: ValnoRen, newItem: ValnoRen): Boolean = oldItem.contents == newItem.contents
        override fun areContentsTheSame(oldItem: ValnoRen, newItem: ValnoRen): Boolean = oldItem == newItem
    }

    private fun getItem(position: Int) = differ.currentList[position]

    /**
     * Passing null clears the list; the diff and the change notifications run asynchronously after
     * this returns.
     */
    fun setListData(list: List<ValnoRen>?) {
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

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        try {
            val item = differ.currentList[position]
            // Null entries are left unbound.
            item?.let { holder.bindView(it) }
        } catch (e: Exception) { }
    }


    /**
     * Toggles the scrap flag in place on the first item with a matching id, so "Y" becomes "N" and
     * "N", null or any other value becomes "Y". It then posts an AutoScrollAction for that index
     * on the main looper and returns the item, or returns null when no id matches.
     */
    fun changeScrapStatus(feedId: String) : ValnoRen? {
        try {
            differ.currentList.forEachIndexed {index, it ->
                if (it?.id == feedId) {
                    it.scrapFeedYn = if (it.scrapFeedYn == "Y") "N" else "Y"
                    Handler(Looper.getMainLooper()).post (AutoScrollAction(this@FeedAdapter, index, 11))
                    return it
                }
            }
        } catch (e: Exception) {}

        return null
    }

    var onScrapClick: ((ValnoRen, Int) -> Unit)? = null

    var onFeedClick: ((ValnoRen) -> Unit)? = null

    var onProfileClick: ((ValnoRen) -> Unit)? = null

    /**
     * Each click lambda receives an adapter position and looks up the current item by that
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        return FeedViewHolder.newInstance(actvityContext, parent).apply {
            feedClick = {
                onFeedClick?.invoke(getItem(it))
            }
            profileClick = {
                onProfileClick?.invoke(getItem(it))
            }
            scrapClick = {
                onScrapClick?.invoke(getItem(it), this.bindingAdapterPosition)
            }
        }
    }
}
