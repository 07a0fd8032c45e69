/*
 * Shows feed banners in a RecyclerView, diffing each submitted list in the background with
 * AsyncListDiffer, keyed on linkUrl. Every holder's feed click and two product click hooks are
 * wired to onFeedClick and onProductClick, which receive the row's current adapter position.
 * Exceptions while submitting, counting or binding are swallowed.
 */
package app.home.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.brand.FeedBanner
import app.brand.Product
import app.home.adapter.FeedBannerViewHolder

class ValnoRenAdapter(private val context: Context) :
    RecyclerView.Adapter<FeedBannerViewHolder>() {

    var onFeedClick: ((Int, FeedBanner) -> Unit)? = null
    var onProductClick: ((Int, Product?) -> Unit)? = null

    private val differ = AsyncListDiffer(this, FeedDiffCallback)

    object FeedDiffCallback : DiffUtil.ItemCallback<FeedBanner>() {

        override fun areItemsTheSame(oldItem: FeedBanner, newItem: FeedBanner): Boolean {
            // Feeds with the same linkUrl count as one item for diffing.
            return oldItem.linkUrl == newItem.linkUrl
        }

        override fun areContentsTheSame(oldItem: FeedBanner, newItem: FeedBanner): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemId(i: Int): Long {
        // The id is the position itself, so it follows the slot rather than the feed shown in it.
        return i.toLong()
    }

    override fun getItemCount(): Int {
        return try {
            differ.currentList.size
        } catch (ex: Exception) {
            0
        }
    }

    fun setListData(list: List<FeedBanner>) {
        try {
            // The list is diffed asynchronously, so getItemCount changes only once the result is
            // dispatched.
            differ.submitList(list)
        } catch (ex: Exception) {
        }
    }

    override fun onBindViewHolder(holder: FeedBannerViewHolder, i: Int) {
        try {
            // A null entry is skipped, which leaves the holder showing whatever it was bound to
            // before.
            differ.currentList[i]?.also { data ->
                holder.bindView(data)
            }
        } catch (ex: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): FeedBannerViewHolder {
        val holder = FeedBannerViewHolder.newInstance(context, parent).apply {
            // bindingAdapterPosition is read at click time. If the row is no longer bound it is
            // -1, getOrNull returns null and the click is dropped.
            feedClick = {
                onFeedClick?.also { feedClickListener ->
                    differ.currentList.getOrNull(bindingAdapterPosition)?.let { feedClickListener(bindingAdapterPosition, it) }
                }
            }
            // The slot position from the holder is ignored, so both product hooks report the row's
            // adapter position together with the product.
            product1Click = { position, product ->
                onProductClick?.also { productClickListener ->
                    productClickListener(bindingAdapterPosition, product)
                }
            }
            product2Click = { position, product ->
                onProductClick?.also { productClickListener ->
                    productClickListener(bindingAdapterPosition, product)
                }
            }
        }

        return holder
    }
}
