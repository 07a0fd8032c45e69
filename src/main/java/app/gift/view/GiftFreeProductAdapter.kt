/*
 * Shows a list of Product items in a RecyclerView through an AsyncListDiffer, so each submitted
 * list is diffed in the background and every read goes through differ.currentList. Items count as
 * the same when their onlineProdSn matches, and their contents are compared with Product's equals.
 * Each holder's product and like clicks look up the clicked item from the holder's current
 * position and pass it to onProductClick or onLikeClick. changeLikeStatus changes items in place
 * without submitting a new list, so it asks for each changed row to be rebound itself.
 */
package app.gift.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.brand.Product
import app.home.adapter.ProductViewHolder

class GiftFreeProductAdapter(private val context: Context) : RecyclerView.Adapter<ProductViewHolder>() {

    private val differ = AsyncListDiffer(this, DiffCallback)
    var onProductClick: ((Product?) -> Unit)? = null
    var onLikeClick: ((Product?) -> Unit)? = null

    /**
     * For a position outside currentList, the exception is caught and null is returned. For
     * example, a click after the holder was removed reports NO_POSITION (-1), so the callback
     * receives null.
     */
    private fun getItem(position: Int): Product? {
        try {
            return differ.currentList[position]
        } catch (e: Exception) {
        }
        return null
    }


    /**
     * Sets isLike on every item whose onlineProdSn equals likeId, including duplicates. A null
     * likeId changes nothing.
     */
    fun changeLikeStatus(likeId: Long?, isLiked: Boolean) {
        if(likeId == null) return
        try {
            differ.currentList.forEachIndexed { index, item ->
                if (item?.onlineProdSn == likeId) {
                    item.isLike = isLiked
                    // The rebind is posted to the main looper so that it runs on the UI thread.
                    // The index is captured now, so a list submitted before the post runs gets
                    // that index instead.
                    Handler(Looper.getMainLooper()).post{
                        notifyItemChanged(index)
                    }
                }
            }
        } catch (e : Exception) {
        }
    }

    override fun getItemCount(): Int {
        try {
            return differ.currentList.size
        } catch (e : Exception) {
            return 0
        }
    }


    /**
     * Passing null clears the list. Submitting the same list instance again is ignored by
     * AsyncListDiffer.
     */
    fun setListData(mutableList: ArrayList<Product>?) {
        try {
            differ.submitList(mutableList)
        } catch (e : Exception) {

        }
    }

    /**
     * If the position has no item, the holder is not bound and keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        var data: Product? = null
        try {
            data = differ.currentList[position]
        } catch (e: Exception) {
        }

        if (data != null) {
            try {
                holder.bindView(data)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val holder = ProductViewHolder.newInstance(context, parent, 105, -1)
        // The position is read when the click happens, not when the holder is created, because a
        // holder is reused for different positions.
        holder.productClick = {
            onProductClick?.invoke(getItem(holder.bindingAdapterPosition))
        }
        holder.likeClick = {
            onLikeClick?.invoke(getItem(holder.bindingAdapterPosition))
        }
        return holder
    }

    /**
     * An item with the same onlineProdSn but unequal contents is rebound in place rather than
     * removed and inserted.
     */
    private object DiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }
}
