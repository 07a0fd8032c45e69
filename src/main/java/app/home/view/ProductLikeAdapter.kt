/*
 * Shows OnlineProduct items from an AsyncListDiffer and reports item and like clicks through
 * onItemClick and onLikeClick. Click handlers read the holder's bindingAdapterPosition when
 * tapped, so they follow the item's current place in the list. changeLikeStatus updates isLike in
 * place on matching items and posts an AutoScrollAction for each one on the main thread.
 */
package app.home.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.brand.OnlineProduct
import app.home.adapter.ProductViewHolder
import app.util.AutoScrollAction

class ProductLikeAdapter (mContext: Context) : RecyclerView.Adapter<ProductViewHolder>() {

    private val productDiffer = AsyncListDiffer(this, ProductDiffCallback)
    val context: Context = mContext

    var onItemClick: ((Int, OnlineProduct) -> Unit)? = null
    var onLikeClick: ((OnlineProduct) -> Unit)? = null

    override fun getItemCount(): Int {
        return try {
            productDiffer.currentList.size
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Unlike the count, this throws on an index outside the current list.
     */
    private fun getItem(position: Int): OnlineProduct {
        return productDiffer.currentList[position]
    }

    fun setListData(list: List<OnlineProduct>?) {
        try {
            productDiffer.submitList(list)
        } catch (e: Exception) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val viewHolder = ProductViewHolder.newInstance(context, parent, 21, -1)
        viewHolder.productClick = { view ->
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(position, getItem(position))
            }
        }
        viewHolder.likeClick = { view ->
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onLikeClick?.invoke(getItem(position))
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        try {
            val item = getItem(position)
            if (item != null) {
                holder.bindView(item)
            }
        } catch (e: Exception) {

        }
    }

    fun changeLikeStatus(prodSn: Long?, status: Boolean) {
        if (prodSn == null)
            return

        try {
            // Every item with this onlineProdSn is changed and gets its own post; with [3, 7, 7]
            // and 7, indexes 1 and 2 each get one. The list objects are mutated directly, so the
            // differ does not see this as a new list.
            productDiffer.currentList.forEachIndexed { index, item ->
                if (item?.onlineProdSn == prodSn) {
                    item?.isLike = status
                    android.os.Handler(android.os.Looper.getMainLooper()).post(AutoScrollAction(this, index, 13))
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Identity is onlineProdSn; contents use equals.
     */
    object ProductDiffCallback : DiffUtil.ItemCallback<OnlineProduct>() {

        override fun areItemsTheSame(oldItem: OnlineProduct, newItem: OnlineProduct): Boolean {
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(oldItem: OnlineProduct, newItem: OnlineProduct): Boolean {
            return oldItem == newItem
        }
    }
}
