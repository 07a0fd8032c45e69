/*
 * Shows the gift screen as a list of corner rows, each turned into a view holder chosen by the
 * item's viewId. Lists go through an AsyncListDiffer, and every count, type, id and bind lookup
 * reads its currentList. Click and layout events raised by two holder kinds are forwarded to
 * lambda properties that the screen sets. Most lookups catch exceptions and fall back to 0, -1,
 * the placeholder type 11 or a placeholder holder.
 */
package app.gift

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.badge.CornerItem
import app.gift.view.BannerSectionHolder
import app.gift.view.ValnoRenHolder
import app.gift.view.CategoryCornerHolder
import app.gift.view.GiftTopProductViewHolder
import app.gift.view.ReviewCornerHolder
import app.gift2.GiftCategory
import app.home.view.CornerTitleViewHolder
import app.home.view.HomeRecommPlaceholderViewHolder
import app.model.data.TopGiftCornerData

class GiftAdapter(private val activity: Activity, private val items: List<CornerItem<*>>?) : RecyclerView.Adapter<CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>>() {

    var onBannerClick: ((GiftCategory?, Int) -> Unit)? = null
    var bottomSheet: ViewGroup? = null
    
    var onSetLayoutInit: (() -> Unit)? = null
    var onSetLayoutBind: ((TopGiftCornerData) -> Unit)? = null
    var onSetLayoutActive: (() -> Unit)? = null
    
    /**
     * Rows count as the same row when their titles match, and as unchanged when their viewId
     * values match.
     */
    object DiffCallback : DiffUtil.ItemCallback<CornerItem<*>>() {
        override fun areItemsTheSame(oldItem: CornerItem<*>, newItem: CornerItem<*>): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: CornerItem<*>, newItem: CornerItem<*>): Boolean {
            return oldItem.viewId == newItem.viewId
        }
    }

    /**
     * The differ compares lists off the main thread and then sends the row changes to this
     * adapter, so currentList changes only after that finishes.
     */
    private val differ = AsyncListDiffer(this, DiffCallback)

    /**
     * The list given to the constructor is submitted once; later lists arrive through setData.
     */
    init {
        if (items != null) {
            try { differ.submitList(items) } catch (ignored: Exception) { }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createHolder(parent: ViewGroup, viewType: Int): CornerTitleViewHolder<CornerItem<*>, ArrayList<*>> {
        // The viewType is the item's viewId (see getItemViewType), so types 101 to 105 each get
        // their own holder and any other type gets the placeholder holder.
        return (when (viewType) {
            101 -> {
                CategoryCornerHolder.newInstance(activity, parent, viewType).also {
                    // The forwarding lambdas read the adapter's callback properties when they run,
                    // so those properties may be set after the holders are created.
                    it.bannerClick = { category, position ->
                        onBannerClick?.invoke(category, position)
                    }
                }
            }
            102 -> {
                BannerSectionHolder.newInstance(activity, parent, viewType)
            }
            103 -> {
                GiftTopProductViewHolder.newInstance(activity, parent, viewType)
            }
            104 -> {
                ReviewCornerHolder.newInstance(activity, parent, viewType)
            }
            105 -> {
                // bottomSheet is read when this holder is created, so it must be set before the
                // first row of type 105 is laid out.
                ValnoRenHolder.newInstance(activity, parent, viewType, bottomSheet).also {
                    it.onLayoutInit = { onSetLayoutInit?.invoke() }
                    // A null payload is dropped and never reaches onSetLayoutBind.
                    it.onLayoutBind = { data -> if (data != null) onSetLayoutBind?.invoke(data) }
                    it.onLayoutActive = { onSetLayoutActive?.invoke() }
                }
            }
            else -> {
                HomeRecommPlaceholderViewHolder.newInstance(activity, parent, viewType)
            }
        }) as CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>
    }

    override fun getItemCount(): Int {
        return try { differ.currentList.size } catch (ignored: Exception) { 0 }
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode, or 0 for a null item or a failed lookup.
        return try { differ.currentList[position]?.hashCode()?.toLong() ?: 0L } catch (ignored: Exception) { 0L }
    }

    /**
     * Walks currentList from the start and returns the index of the first row with this viewId, or
     * -1 if no row matches.
     */
    fun getItemPosition(viewId: Int): Int {
        return try {
            for (i in differ.currentList.indices) {
                if (viewId == differ.currentList[i]?.viewId){
                    return i
                }
            }
            return -1
        } catch (ignored: Exception) { -1 }
    }

    // 11 is the placeholder view type used while no data is available
    override fun getItemViewType(position: Int): Int {
        return try {
            if (differ.currentList.isEmpty()) {
                11
            } else {
                // A null entry also maps to 11, which gives it the placeholder holder.
                differ.currentList[position]?.viewId ?: 11
            }
        } catch (ignored: Exception) { 11 }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

    }

    fun setData(corners: List<CornerItem<*>>?) {
        try { differ.submitList(corners) } catch (ignored: Exception) { }
    }

    override fun onBindViewHolder(holder: CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>, position: Int) {
        // With an empty list the holder is bound with null instead of an item.
        if (differ.currentList.isEmpty()) {
            holder.onHomeBindView(activity, null)
        } else {
            holder.onHomeBindView(activity, differ.currentList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CornerTitleViewHolder<CornerItem<*>, ArrayList<*>> {
        return try {
            createHolder(parent, viewType)
        } catch (e: Exception) {
            // If creating a holder throws, a placeholder holder is built with the same viewType.
            HomeRecommPlaceholderViewHolder.newInstance(activity, parent, viewType)
        }
    }
}
