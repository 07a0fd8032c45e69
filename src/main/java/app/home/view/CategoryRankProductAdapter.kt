/*
 * Shows OnlineProduct items in a RecyclerView, with list changes diffed by an AsyncListDiffer
 * keyed on onlineProdSn. Callers push data through setListData and register product and like click
 * handlers. They later report like results through changeLikeStatus, which edits the matching item
 * in place and posts an AutoScrollAction for its index. Most reads of the current list sit inside
 * try blocks that swallow any exception.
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
import app.home.adapter.ProductViewHolder
import app.util.AutoScrollAction

class CategoryRankProductAdapter(private val context: Context) : RecyclerView.Adapter<ProductViewHolder>() {

    private var productClickListener: ((OnlineProduct) -> Unit)? = null

    fun getOnProductClick(): ((OnlineProduct) -> Unit)? {
        return productClickListener
    }

    fun setOnProductClick(listener: ((OnlineProduct) -> Unit)?) {
        productClickListener = listener
    }

    private var likeClickListener: ((OnlineProduct) -> Unit)? = null

    fun getOnLikeClick(): ((OnlineProduct) -> Unit)? {
        return likeClickListener
    }

    fun setOnLikeClick(listener: ((OnlineProduct) -> Unit)?) {
        likeClickListener = listener
    }

    /**
     * Sets isLike on every item whose onlineProdSn equals productID, editing objects in place
     * without resubmitting the list, and posts an AutoScrollAction with that index and 6 to the
     * main looper for each match; a null productID does nothing and exceptions are ignored.
     */
    fun changeLikeStatus(productID: Long?, isLike: Boolean) {
        if(productID == null) return
        try {
            differ.currentList.forEachIndexed { index, item ->
                if(item?.onlineProdSn == productID){
                    item.isLike = isLike
                    Handler(Looper.getMainLooper()).post(AutoScrollAction(this, index, 6))
                }
            }
        } catch (e: Exception){
        }
    }

    /**
     * Rows count as the same item when onlineProdSn matches, and they rebind only when
     * OnlineProduct's equals reports a content change.
     */
    private object ProductDiffCallback : DiffUtil.ItemCallback<OnlineProduct>() {
        override fun areItemsTheSame(oldItem: OnlineProduct, newItem: OnlineProduct): Boolean {
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(oldItem: OnlineProduct, newItem: OnlineProduct): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Holds the displayed list; submitList diffs on a background thread, so currentList keeps the
     * previous list until that diff finishes.
     */
    private val differ = AsyncListDiffer(this, ProductDiffCallback)

    override fun getItemCount(): Int {
        return try {
            differ.currentList.size
        } catch (e: Exception){
            0
        }
    }

    /**
     * A null list clears the adapter, and AsyncListDiffer ignores a resubmission of the same list
     * instance, so callers must pass a new list for changes to show.
     */
    fun setListData(list: ArrayList<OnlineProduct>?) {
        try {
            differ.submitList(list)
        }catch (e: Exception){
        }
    }

    private fun getItem(position: Int): OnlineProduct {
        return differ.currentList[position]
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        try {
            // Null entries are skipped, so a recycled holder keeps showing whatever it last bound.
            val item = differ.currentList[position]
            if(item != null){
                holder.bindView(item)
            }
        } catch (e: Exception){
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val holder = ProductViewHolder.newInstance(context, parent, 14, -1)
        // Listeners are read at click time, so handlers set after the holders exist still apply;
        // clicks arriving while bindingAdapterPosition is NO_POSITION, such as during removal, are
        // dropped.
        holder.productClick = {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) productClickListener?.invoke(getItem(pos))
        }
        holder.likeClick = {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) likeClickListener?.invoke(getItem(pos))
        }
        return holder
    }

}
