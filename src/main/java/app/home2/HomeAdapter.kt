/*
 * Shows the home screen's corner rows in a RecyclerView, and builds each row's view holder from
 * that item's viewId. Each list passed to the constructor or to setData is sorted with the
 * comparator and then handed to AsyncListDiffer, so every read goes through differ.currentList
 * rather than the caller's list. The adapter keeps the attached RecyclerView so it can find live
 * holders and switch them active or inactive as their views enter and leave the window. When the
 * main banner asks for more, the adapter passes that request on through showMainBannerMore.
 */
package app.home2

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.badge.CornerItem
import app.brand.BannerInfo
import app.home.view.CornerBrandViewHolder
import app.home.view.CornerProductViewHolder
import app.home.view.CornerTabHolder
import app.home.view.CornerTitleViewHolder
import app.home.view.HomeBannerViewHolder
import app.home.view.BenefitBannerViewHolder
import app.home.view.HomeFeedBannerViewHolder
import app.home.view.HomeLiveViewHolder
import app.home.view.HomeMyLikeBrandViewHolder
import app.home.view.HomeProductBannerViewHolder
import app.home.view.HomeTimeAttackViewHolder
import app.home.view.HomeRecommValnoRenViewHolder
import app.home.view.HomeAtypePrdViewHolder
import app.home.view.HomeRecommPlaceholderViewHolder
import app.home.view.MainBannerViewHolder
import app.home.view.PopularBrandViewHolder
import app.home.view.QuickMenuViewHolder
import app.home.view.ServiceQuickMenuViewHolder
import app.home.view.RecommInterestPrdViewHolder
import app.home.view.RecommPopularPrdViewHolder
import app.util.sort.SortComparator
import app.util2.AppLog

class HomeAdapter(private val activity: Activity,
                  private val items:MutableList<CornerItem<*>>?): RecyclerView.Adapter<CornerTitleViewHolder<CornerItem<*>,ArrayList<*>>>() {

    /**
     * Rows match by title, and a matched row counts as unchanged while its viewId and its data are
     * the same, so a row whose data changes under the same title and viewId is rebound.
     */
    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<CornerItem<*>>() {

            override fun areItemsTheSame(
                oldItem: CornerItem<*>,
                newItem: CornerItem<*>
            ): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: CornerItem<*>,
                newItem: CornerItem<*>
            ): Boolean {
                return oldItem.viewId == newItem.viewId && oldItem.data == newItem.data
            }
        }
    }
    /**
     * The owner sets this callback. The main banner holder's lambda reads it only when it fires,
     * so assigning it after holders exist still works.
     */
    var showMainBannerMore: ((arr: ArrayList<BannerInfo>) -> Unit)? = null

    /**
     * Set only while attached. While it is null, findViewHolderAt returns null, so nothing is
     * activated.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Diff results reach this adapter's notify calls through the differ, and its currentList is
     * the only list the adapter reads.
     */
    private val differ = AsyncListDiffer(this, DiffCallback)
    /**
     * Puts every submitted list in order before diffing, so row order comes from this comparator
     * and not from the order the caller gave.
     */
    private val comparator = SortComparator(5)

    /**
     * Returns null when detached, when the list is empty, or when the position is past the last
     * row. When no holder is laid out there, the lookup gives null; the non-null cast then throws
     * and the catch turns that into null.
     */
    private fun findViewHolderAt(position: Int): CornerTitleViewHolder<*,*>? {
        try {
            if (recyclerView == null) {
                return null
            } else {
                if (differ.currentList.isEmpty() || position > itemCount - 1) {
                    return null
                }
                return recyclerView?.findViewHolderForAdapterPosition(position) as CornerTitleViewHolder<*,*>
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * A null list leaves the adapter empty until setData is called.
     */
    init {
        this.items?.let {
            val arr = it.sortedWith(comparator).toMutableList()
            this.differ.submitList(arr)
        }
    }

    /**
     * Maps a viewId to its holder, and any unlisted id gets the placeholder holder. Every branch
     * is cast unchecked to the shared generic holder type that RecyclerView works with.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createHolder(parent: ViewGroup, viewType: Int): CornerTitleViewHolder<CornerItem<*>,ArrayList<*>> {
        return when (viewType) {
            1 -> MainBannerViewHolder.newInstance(
                activity,
                parent,
                viewType
            ).apply {
                // A null banner list is dropped, so the outer callback only ever gets a real list.
                onShowMainBannerMore = {
                     it?.let { list -> showMainBannerMore?.invoke(list) }
                }
            }
            3 -> QuickMenuViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            11 -> HomeAtypePrdViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            12 -> CornerBrandViewHolder.newInstance(
                activity,
                parent,
                viewType,
                true
            )
            13 -> CornerProductViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            14 -> CornerTabHolder.newInstance(
                activity,
                parent,
                viewType
            )
            15 -> HomeBannerViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            16 -> HomeFeedBannerViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            17 -> HomeMyLikeBrandViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            18 -> BenefitBannerViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            19 -> PopularBrandViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            20 -> HomeProductBannerViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            21 -> RecommPopularPrdViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            22 -> ServiceQuickMenuViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            31 -> HomeLiveViewHolder.newInstance(activity,
                parent,
                viewType
            )
            32 -> HomeTimeAttackViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            33 -> HomeRecommValnoRenViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            34 -> RecommInterestPrdViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
            else -> HomeRecommPlaceholderViewHolder.newInstance(activity,
                parent,
                viewType
            )
        } as CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>
    }
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Builds the id from the item's hashCode. A null item, or an index that throws, gives 0.
     */
    override fun getItemId(position: Int): Long {
        try {
            return differ.currentList[position]?.hashCode()?.toLong() ?: 0
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Scans in list order and returns the first index whose viewId matches, or NO_POSITION (-1) if
     * none does. For example, with viewIds [1, 3, 12, 12], asking for 12 returns 2.
     */
    fun getItemPosition(viewId: Int): Int {
        try {
            var index = 0
            for (item in differ.currentList) {
                item?.let {
                    if (viewId == it.viewId) {
                        AppLog.debug("홈개편", "<<< getItemPosition index : " + index)
                        return index
                    }
                }
                index++
            }
        } catch (e: Exception) {
        }

        return RecyclerView.NO_POSITION
    }

    /**
     * Falls back to 11 when the list is empty, the item is null or the index throws, so those rows
     * get the HomeAtypePrdViewHolder layout.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return differ.currentList.isEmpty().let {
                if (it) 11 else
                    differ.currentList[position]?.viewId ?: 11
            }
        } catch (e: Exception) {
            return 11
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Does nothing when no live holder sits at that position.
     */
    fun setActiveHolderItem(position: Int, set: Boolean) {
        try {
            findViewHolderAt(position)?.let {
                it.onActiveHolder(set)
            }
        } catch (e: Exception) {
        }
    }

    fun setBottomSheet(parent: ViewGroup) {

    }

    /**
     * A null list submits null, which clears the rows. Each call hands the differ a new sorted
     * copy, so a diff runs even when the caller changes and resubmits the same list object.
     */
    fun setData(items:MutableList<CornerItem<*>>?) {
        try {
            val arr = items?.sortedWith(comparator)?.toMutableList()
            this.differ.submitList(arr)
        }catch (e: Exception){}
    }

    override fun onBindViewHolder(holder: CornerTitleViewHolder<CornerItem<*>,ArrayList<*>>, position: Int) {
        // An empty list still binds, with null data, so the holder can show its empty state.
        if (differ.currentList.isEmpty()) {
            holder.onHomeBindView(activity,null)
        } else {
            holder.onHomeBindView(activity,differ.currentList[position])
        }
    }

    /**
     * If building the holder throws, a placeholder holder is returned so that creation never
     * fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CornerTitleViewHolder<CornerItem<*>,ArrayList<*>> {
        try {
            return createHolder(parent,viewType)
        }catch (e: Exception) {
            return HomeRecommPlaceholderViewHolder.newInstance(
                activity,
                parent,
                viewType
            )
        }
    }

    override fun onFailedToRecycleView(holder: CornerTitleViewHolder<CornerItem<*>,ArrayList<*>>): Boolean {
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: CornerTitleViewHolder<CornerItem<*>,ArrayList<*>>) {
        super.onViewAttachedToWindow(holder)
        // Looks the holder up again by its layout position rather than using the holder passed in,
        // so a holder without a valid position is skipped.
        findViewHolderAt(holder.layoutPosition)?.onActiveHolder(true)
    }

    override fun onViewDetachedFromWindow(holder: CornerTitleViewHolder<CornerItem<*>,ArrayList<*>>) {
        // The mirror of the attach case: the row is switched inactive when its view leaves the
        // window.
        findViewHolderAt(holder.layoutPosition)?.onActiveHolder(false)
    }

    override fun onViewRecycled(holder: CornerTitleViewHolder<CornerItem<*>,ArrayList<*>>) {
        super.onViewRecycled(holder)
    }

}
