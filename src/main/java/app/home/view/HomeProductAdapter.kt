/*
 * Shows a list of products through AsyncListDiffer, which diffs each submitted list off the main
 * thread before updating rows. Click callbacks resolve the holder's current position against the
 * differ's list at click time. Like changes mutate matching products in place and post a row
 * refresh. Every holder is created with one fixed view type and width.
 */
package app.home.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.brand.Product
import app.home.adapter.ProductViewHolder
import app.ui.extension.ViewExtensions

class HomeProductAdapter(
    private val context: Context
) : RecyclerView.Adapter<ProductViewHolder>() {

    var onItemClick: ((Product?) -> Unit)? = null
    var onLikeClick: ((Product?) -> Unit)? = null

    /**
     * Attached to the current RecyclerView each time a holder is created, so the recycler takes
     * this pool once attached.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private var attachedRecyclerView: RecyclerView? = null
    private val differ = AsyncListDiffer(this, ProductDiffCallback)

    fun setListData(list: ArrayList<Product?>?) {
        try {
            // The differ diffs the new list against the current one; a null list clears all rows.
            differ.submitList(list)
        } catch (e: Exception) {
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        try {
            val item = differ.currentList[position]
            // A null entry binds nothing, so the holder keeps whatever it last showed.
            item?.run {
                holder.bindView(this)
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // The incoming viewType is ignored; every holder uses type 13 and a 102dp width converted
        // to pixels.
        val holder = ProductViewHolder.newInstance(
            activityContext = context,
            parent = parent,
            viewType = 13,
            widthExtension = with(ViewExtensions) { 102f.fromDpToPx() }
        )

        attachedRecyclerView?.setRecycledViewPool(recycledViewPool)
        // The position is read at click time; NO_POSITION, as during a pending removal, skips the
        // callback.
        holder.productClick = {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClick?.run {
                    invoke(differ.currentList[position])
                }
            }
        }
        holder.likeClick = {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onLikeClick?.run {
                    invoke(differ.currentList[position])
                }
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        return try {
            differ.currentList.size
        } catch (e: Exception) {
            0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerView = null
    }

    fun changeLikeStatus(productSn: Long?, isLiked: Boolean) {
        // A null serial number does nothing; otherwise every product with that serial number is
        // updated.
        productSn ?: return
        try {
            differ.currentList.forEachIndexed { index, product ->
                if (product?.onlineProdSn == productSn) {
                    product.isLike = isLiked
                    // The change notification is posted to the main looper, so it runs after this
                    // loop and on the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        notifyItemChanged(index, "payload")
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Rows are matched by onlineProdSn, and their contents are compared with equals.
     */
    object ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }
}
