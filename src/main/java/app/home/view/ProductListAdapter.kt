/*
 * Backs a RecyclerView of product cards with an AsyncListDiffer, which diffs each list submitted
 * through setListData off the main thread. Items count as the same product by onlineProdSn and as
 * unchanged by equality. Each holder gets click lambdas that look up the current item only when
 * tapped and pass it to onItemClick or onLikeClick. changeLikeStatus changes the matching items in
 * place, then posts an AutoScrollAction for each one's index to the main looper.
 */
package app.home.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.brand.OnlineProduct
import app.home.adapter.RecommProductViewHolder
import app.util.AutoScrollAction

class ProductListAdapter(private val context: Context) : RecyclerView.Adapter<RecommProductViewHolder>() {

    private var recyclerView: RecyclerView? = null
    private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    var onItemClick: ((OnlineProduct) -> Unit)? = null
    var onLikeClick: ((OnlineProduct) -> Unit)? = null

    object ProductDiffCallback : DiffUtil.ItemCallback<OnlineProduct>() {
        override fun areItemsTheSame(oldItem: OnlineProduct, newItem: OnlineProduct): Boolean {
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(oldItem: OnlineProduct, newItem: OnlineProduct): Boolean {
            return oldItem == newItem
        }
    }

    private val differ =  AsyncListDiffer(this, ProductDiffCallback)

    fun changeLikeStatus(productId: Long?, isLiked: Boolean) {
        // A null id changes nothing.
        productId ?: return
        try {
            val currentList = differ.getCurrentList()
            // Every item with a matching id is updated and gets its own posted action. The objects
            // in the current list are changed in place, so no new list is submitted.
            currentList.forEachIndexed { index, item ->
                if (item?.onlineProdSn == productId) {
                    item.isLike = isLiked
                    Handler(Looper.getMainLooper()).post(AutoScrollAction(this, index, 12))
                }
            }
        } catch (ignored: Exception) { }
    }

    override fun getItemCount(): Int {
        return try {
            // The count is the differ's current list, which changes only after a submitted diff
            // has been applied.
            differ.getCurrentList().size
        } catch (ignored: Exception) {
            0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun setListData(data: ArrayList<OnlineProduct>?) {
        try {
            // Submitting null clears the list. The new list appears only after the diff finishes,
            // so reads made right after this call still see the old list.
            differ.submitList(data)
        } catch (ignored: Exception) { }
    }

    override fun onBindViewHolder(holder: RecommProductViewHolder, position: Int) {
        try {
            differ.getCurrentList()[position]?.let { holder.bindView(it) }
        } catch (ignored: Exception) { }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommProductViewHolder {
        val holder = RecommProductViewHolder.newInstance(context, parent)
        // The shared pool is set on the attached RecyclerView each time a holder is created.
        // Before attach, or after detach, recyclerView is null and this call is skipped.
        recyclerView?.setRecycledViewPool(viewPool)
        // The position is read at click time. NO_POSITION (-1) finds no item and is ignored.
        holder.productClick = {
            differ.getCurrentList().getOrNull(holder.bindingAdapterPosition)?.let { onItemClick?.invoke(it) }
        }
        holder.likeClick = {
            differ.getCurrentList().getOrNull(holder.bindingAdapterPosition)?.let { onLikeClick?.invoke(it) }
        }
        return holder
    }
}
