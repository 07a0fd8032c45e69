/*
 * Shows banners in a RecyclerView, diffing each submitted list in the background with
 * AsyncListDiffer. Because infinite is fixed to true, the adapter reports a hundred times the real
 * count, and getItem, getRealItemPosition and onBindViewHolder map each position back to a real
 * index with i % size. Clicks go from each holder's bannerClick to the caller's onBannerClick.
 */
package app.home.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.brand.Banner
import app.home.adapter.MainBannerViewHolder

class BannerAdapter(private val context: Context) :
    RecyclerView.Adapter<MainBannerViewHolder>() {

    var onBannerClick: ((Banner) -> Unit)? = null

    private val infinite = true

    object BannerDiffCallback : DiffUtil.ItemCallback<Banner>() {

        override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            // Banners with the same linkUrl count as one item, so duplicates are diffed as moves
            // or changes of that item.
            return oldItem.linkUrl == newItem.linkUrl
        }

        override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            return oldItem == newItem
        }
    }

    private val differ = AsyncListDiffer(this, BannerDiffCallback)

    fun getItem(i: Int): Banner? {
        return try {
            if (infinite) {
                // With 3 banners, position 7 maps to index 1. On an empty list the modulo divides
                // by zero, and the catch returns null.
                differ.currentList[i % differ.currentList.size]
            } else {
                differ.currentList[i]
            }
        } catch (ex: Exception) {
            null
        }
    }

    // In infinite mode the list is repeated so the banner can be scrolled endlessly
    override fun getItemCount(): Int {
        return if (infinite) {
            // With 4 banners this reports 400 positions, and an empty list reports 0.
            differ.currentList.size * 100
        } else {
            differ.currentList.size
        }
    }

    fun getRealItemCount(): Int {
        return try {
            differ.currentList.size
        } catch (ex: Exception) {
            0
        }
    }

    fun getRealItemPosition(i: Int): Int {
        return try {
            i % differ.currentList.size
        } catch (ex: Exception) {
            0
        }
    }

    fun setData(list: ArrayList<Banner>?) {
        try {
            // The diff runs asynchronously, so currentList and the counts change only once the
            // result is dispatched.
            differ.submitList(list)
        } catch (ex: Exception) {
        }
    }

    override fun onBindViewHolder(holder: MainBannerViewHolder, i: Int) {
        try {
            val currentList = differ.currentList
            val position = try {
                // An empty list throws here and falls back to 0, and the outer catch then skips
                // binding.
                if (infinite) i % differ.currentList.size else i
            } catch (ex: Exception) {
                0
            }
            holder.bindView(position, currentList[position])
        } catch (ex: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MainBannerViewHolder {

        val holder = MainBannerViewHolder.newInstance(context, parent).apply {
            // onBannerClick is read at click time, so a callback set after the holder is created
            // still fires.
            bannerClick = { banner ->
                onBannerClick?.invoke(banner)
            }
        }

        return holder
    }
}
