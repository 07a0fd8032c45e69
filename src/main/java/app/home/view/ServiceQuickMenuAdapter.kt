/*
 * Backs the horizontal quick-menu list of the home screen with an AsyncListDiffer. setListData
 * submits a new list, the differ diffs it off the main thread and then updates the adapter, and
 * both binding and click tagging read differ.currentList. Each created holder gets a click handler
 * that tags the quick menu with the clicked banner's main text. The attached RecyclerView is kept
 * only between attach and detach, so that new holders can share one recycled view pool.
 */
package app.home.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TabTagging.sendHomeTabTagging
import app.brand.QuickBanner
import app.home.adapter.BannerViewHolder

/**
 * 홈 화면 바로가기 어댑터
 */
internal class ServiceQuickMenuAdapter(private val mContext: Context) :
    RecyclerView.Adapter<BannerViewHolder>() {
    private var recyclerView: RecyclerView? = null
    /**
     * One pool for this adapter, handed to the attached RecyclerView each time a holder is
     * created.
     */
    private val recycledPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    private val differ: AsyncListDiffer<QuickBanner?> = AsyncListDiffer(this, ItemDiffCallback)
    /**
     * Any failure is swallowed, so a click never crashes. For example, a NO_POSITION of -1 from an
     * unbound holder throws an index error and is caught. A null banner tags an empty type.
     */
    private fun sendTagging(position: Int) {
        try {
            val mainTabBanner: QuickBanner? = differ.currentList[position]
            val type: String =
                mainTabBanner?.mainText ?: ""
            sendHomeTabTagging("MAIN_\uc11c\ube44\uc2a4\ud035\uba54\ub274", type)
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        try {
            return differ!!.currentList.size
        } catch (e: Exception) {
        }
        return 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * A null list clears the items. AsyncListDiffer ignores a second submit of the same list
     * instance, so callers must pass a new list to trigger a diff.
     */
    fun setListData(listData: java.util.ArrayList<QuickBanner?>?) {
        try {
            differ!!.submitList(listData)
        } catch (e: Exception) {
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        try {
            val bannerData: QuickBanner? = differ.currentList[position]
            // Null entries stay in the list and count toward getItemCount, but their holder gets
            // no bindView call.
            if (bannerData != null) {
                holder.bindView(position, bannerData)
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val holder: BannerViewHolder = BannerViewHolder.newInstance(mContext, parent)
        // The position is read at click time rather than at creation, because the holder is reused
        // for different items.
        holder.itemClick = {
            val position: Int = holder.bindingAdapterPosition
            sendTagging(position)
        }
        recyclerView?.setRecycledViewPool(recycledPool)
        return holder
    }

    /**
     * Items are matched by main text, so two banners with equal text count as the same item that
     * moved or changed; contents are compared with equals. AsyncListDiffer compares null entries
     * itself, so these methods only see non-null banners.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<QuickBanner?>() {
        override fun areItemsTheSame(oldItem: QuickBanner, newItem: QuickBanner): Boolean {
            return oldItem.mainText == newItem.mainText
        }

        override fun areContentsTheSame(oldItem: QuickBanner, newItem: QuickBanner): Boolean {
            return oldItem == newItem
        }
    }
}
