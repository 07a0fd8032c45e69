/*
 * Shows products in a RecyclerView and diffs each new list on a background thread through
 * AsyncListDiffer, matching items by onlineProdSn. Product and like taps look up the holder's
 * current adapter position and pass the item to onItemClick or onLikeClick. changeLikeStatus sets
 * the like flag in place on matching products and posts a row refresh to the main thread.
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

public class GiftProductAdapter public constructor(private val context: Context) :
    RecyclerView.Adapter<ProductViewHolder>() {

    public var onItemClick: Function2<Int, Product?, Unit>? = null

    public var onLikeClick: Function1<Product?, Unit>? = null

    private val differ: AsyncListDiffer<Product> = AsyncListDiffer(this, ProductDiffCallback)

    private fun getItem(position: Int): Product? {
        // A stale position throws IndexOutOfBoundsException, so callers check NO_POSITION or
        // catch.
        return differ.currentList[position]
    }

    public fun changeLikeStatus(onlineProdSn: Long?, isLike: Boolean) {
        // A null id does nothing; every product with that id is updated and refreshed, duplicates
        // included.
        if (onlineProdSn == null) {
        } else {
            try {
                differ.currentList.forEachIndexed { position, product ->
                    if (product != null && product.onlineProdSn == onlineProdSn) {
                        product.isLike = isLike
                        Handler(
                            Looper.getMainLooper()
                        ).post(Runnable {
                            // The product is changed in place and no new list is submitted, so the
                            // differ sees no change and the row must be notified by hand.
                            notifyItemChanged(position)
                        })
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    public override fun getItemCount(): Int {
        var size = 0
        try {
            size = differ.currentList.size
        } catch (e: Exception) {
        }
        return size
    }

    public fun setListData(list: List<Product?>?) {
        try {
            // A null list clears the adapter.
            differ.submitList(list)
        } catch (e: Exception) {
        }
    }

    public override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        try {
            val item: Product? = getItem(position)
            if (item != null) {
                holder.bindView(item)
            }
        } catch (e: Exception) {
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val holder = ProductViewHolder.newInstance(context, parent, 103, -1)
        holder.productClick = { _: Int ->
            val position = holder.getBindingAdapterPosition()
            if (position != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(position, getItem(position))
            }
        }
        holder.likeClick = { _: Int ->
            val position = holder.getBindingAdapterPosition()
            if (position != RecyclerView.NO_POSITION) {
                onLikeClick?.invoke(getItem(position))
            }
        }
        return holder
    }

    public object ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
        public override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        public override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            // This comparison depends on Product's equals.
            return oldItem == newItem
        }
    }
}
