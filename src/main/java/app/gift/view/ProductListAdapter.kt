/*
 * Shows GiftReview items in a RecyclerView, with list changes diffed off the main thread by
 * AsyncListDiffer. Rows match by prodReviewSn and are compared for content by equality. Each
 * holder gets click lambdas when it is created. At click time these read the holder's current
 * bindingAdapterPosition and pass it, with the item, to onFeedClick or onProductClick, which the
 * owner sets.
 */
package app.gift.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.gift2.GiftReview
import app.home.holder.ReviewHolder
import java.util.ArrayList

class ProductListAdapter(private val context: Context) : RecyclerView.Adapter<ReviewHolder>() {

    var onFeedClick: ((adapterPosition: Int, data: GiftReview?) -> Unit)? = null

    var onProductClick: ((adapterPosition: Int, data: GiftReview?) -> Unit)? = null

    private val differ = AsyncListDiffer(this, DiffCallback)

    private object DiffCallback : DiffUtil.ItemCallback<GiftReview>() {
        override fun areItemsTheSame(oldItem: GiftReview, newItem: GiftReview): Boolean {
            return oldItem.prodReviewSn == newItem.prodReviewSn
        }
        override fun areContentsTheSame(oldItem: GiftReview, newItem: GiftReview): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * An out-of-range index returns null instead of throwing, for example the -1 a holder reports
     * once its row has been removed.
     */
    fun getItem(position: Int): GiftReview? {
        return try {
            differ.currentList[position]
        } catch (e: Exception) {
            null
        }
    }

    override fun getItemCount(): Int {
        return  differ.currentList.size
    }

    fun getRealItemCount() : Int {
        return try {
            differ.currentList.size
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Wraps a position into the list's range: with 5 items, position 12 gives 2. An empty list
     * makes the modulo divide by zero, so the result is 0.
     */
    fun getRealItemPosition(position:Int): Int {
        try {
            return position % differ.currentList.size
        } catch (e: Exception) {
            return 0
        }
    }
    /**
     * Passing null clears the list. The diff runs in the background, so getItem may still return
     * the old items right after this call.
     */
    fun setData(list: ArrayList<GiftReview>?) {
        try {
            differ.submitList(list)
        } catch (e: Exception) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewHolder {
        val holder = ReviewHolder.newInstance(context, parent)
        holder.apply {
            this.feedClick = {
                onFeedClick?.invoke(bindingAdapterPosition, getItem(bindingAdapterPosition))
            }

            // Uses the data the holder hands back rather than looking the item up in the list, so
            // it is the item that holder was bound with.
            this.product1Click = { it, data ->
                onProductClick?.invoke(bindingAdapterPosition, data)
            }
        }
        return holder
    }

    /**
     * A missing item skips binding, so the holder keeps whatever it last showed.
     */
    override fun onBindViewHolder(holder: ReviewHolder, position: Int) {
        try {
            val item = getItem(position)
            item?.let {
                holder.bindView(it)
            }
        } catch (e: Exception) {

        }
    }
}
