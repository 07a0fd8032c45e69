/*
 * Shows a titled home corner that holds a vertical list of feed banners. Setting up the inner list
 * and binding the corner data both wait until the item view is attached to a window. If the view
 * is already attached they run at once; otherwise a one-shot attach listener runs them on the
 * first attach. Setup is registered in the constructor, before any bind can add its own listener,
 * and attach listeners fire in the order they were added, so the adapter exists by the time data
 * reaches setView.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.badge.CornerFeedBanner
import app.badge.CornerItem
import app.binding.HomeCornerFeedBannerBinding
import app.brand.FeedBanner
import app.ui.extension.ViewExtensions
import app.util2.AppLog
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import ui.grid.GridItemDecoration

class HomeFeedBannerViewHolder(
    private val activityContext: Context,
    viewType: Int,
    private val binding: HomeCornerFeedBannerBinding,
) : CornerTitleViewHolder< CornerItem<CornerFeedBanner?>, ArrayList<FeedBanner?>?>(viewType, binding.root) {

    /**
     * Stays null until initView runs, and setView drops any list while it is null.
     */
    private var feedAdapter: ValnoRenAdapter? = null
    private var cornerData: CornerFeedBanner? = null
    private var feeds: ArrayList<FeedBanner?>? = null
    companion object {
        fun newInstance(
            activityContext: Context,
            parent: ViewGroup,
            viewType: Int
        ): HomeFeedBannerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = HomeCornerFeedBannerBinding.inflate(layoutInflater, parent, false)
            return HomeFeedBannerViewHolder(
                activityContext,
                viewType,
                binding,
            )
        }
    }

    /**
     * The second check is the reverse of the first: a view that is already attached gets a
     * listener that logs its next detach, while one that is not attached logs right away.
     */
    init {
        itemView.apply {
            if (ViewCompat.isAttachedToWindow(this)) {
                AppLog.error("doOnAttach   HomeFeedBannerViewHolder")
                initView()
            } else {

                addOnAttachStateChangeListener(InitViewAttachListener(this, this@HomeFeedBannerViewHolder))
            }
            if (!ViewCompat.isAttachedToWindow(this)) {
                AppLog.error("doOnDetach   HomeFeedBannerViewHolder")
            } else {
                addOnAttachStateChangeListener(DetachLogListener(this))
            }
        }
    }

    /**
     * Builds a vertical layout, a GridItemDecoration of 0 and 60 dp in pixels, and the feed
     * adapter with its click handlers, then gives them to the inner RecyclerView. An exception
     * here leaves feedAdapter null.
     */
    private fun initView() {
        try {
            val layoutManager = CustomLayoutManager(activityContext, RecyclerView.VERTICAL, false)
            val margin = ViewExtensions.fromDpToPx(60)
            val itemDecorator = GridItemDecoration(0, margin)
            feedAdapter =
                ValnoRenAdapter(activityContext).apply {
                    onFeedClick = HomeTabBannerTagLambda
                    onProductClick = ProductTagLambda
                }
            binding.cornerRecyclerView.apply {
                this.layoutManager = layoutManager
                addItemDecoration(itemDecorator)
                setHasFixedSize(true)
                adapter = feedAdapter
            }
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Stores the corner's data and a new copy of its feeds, so later changes to the corner's own
     * list do not reach this holder. A null item or null feeds leaves both fields null and returns
     * null.
     */
    private fun setData(cornerData: CornerItem<CornerFeedBanner?>?): ArrayList<FeedBanner?>? {
        try {
            this.cornerData = cornerData?.cornerData
            this.feeds = this@HomeFeedBannerViewHolder.cornerData?.feeds?.let { ArrayList<FeedBanner?>(it) }
            this@HomeFeedBannerViewHolder.feeds?.size
        } catch (e: Exception) {
        }
        return this@HomeFeedBannerViewHolder.feeds
    }

    override fun onActiveHolder(isActive: Boolean) {
    }

    /**
     * Binds now when attached and otherwise defers the same steps to the first attach. Each bind
     * made while detached adds its own listener, and all of them run in order on attach, so the
     * data from the last bind is what stays shown.
     */
    override fun onHomeBindView(context: Context?, item: CornerItem<CornerFeedBanner?>?) {
        itemView.apply {
            if (ViewCompat.isAttachedToWindow(this)) {
                setData(item).let {
                    // The last argument of setTitle is true when there are banners and false when
                    // the empty view is shown.
                    if (!CommonUtil.isEmpty(it)) {
                        setTitle(binding.cornerTitle, cornerData, true)
                        setView(it!!)
                    } else {
                        setTitle(binding.cornerTitle, cornerData, false)
                        setEmptyView()
                    }
                }
            } else {

                addOnAttachStateChangeListener(
                    CornerDataAttachListener(
                        this,
                        this@HomeFeedBannerViewHolder,
                        item
                    )
                )
            }
        }
    }

    override fun setView(list: ArrayList<FeedBanner?>?) {
        super.setView(list)
        try {
            // Only hand the list over when every element is a FeedBanner or null
            feedAdapter?.setListData(
                if (list == null || !list.all { it == null || it is FeedBanner }) {
                     emptyList()
                } else list.filterNotNull(),
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Added only when the view was attached at construction. It removes itself on the first
     * detach, so it logs once.
     */
    class DetachLogListener(private val attachedView: View) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
        }

        override fun onViewDetachedFromWindow(view: View) {
            attachedView.removeOnAttachStateChangeListener(this)
            AppLog.error("doOnDetach   HomeFeedBannerViewHolder")
        }
    }

    /**
     * Removes itself before binding, so the data captured at bind time is applied only on the
     * first attach after the listener was added.
     */
    class CornerDataAttachListener(
        private val attachedView: View,
        private val holder: HomeFeedBannerViewHolder,
        private val data: CornerItem<CornerFeedBanner?>?,
    ) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            attachedView.removeOnAttachStateChangeListener(this)
            holder.apply {
                this.setData(data).let {
                    if (!CommonUtil.isEmpty(it)) {
                        setTitle(binding.cornerTitle, cornerData, true)
                        setView(it!!)
                    } else {
                        setTitle(binding.cornerTitle, cornerData, false)
                        setEmptyView()
                    }
                }
            }
        }

        override fun onViewDetachedFromWindow(view: View) {
        }
    }

    /**
     * Runs initView once, on the first attach, and then unregisters itself.
     */
    class InitViewAttachListener(
        private val attachedView: View,
        private val holder: HomeFeedBannerViewHolder,
    ) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            attachedView.removeOnAttachStateChangeListener(this)
            AppLog.error("doOnAttach   HomeFeedBannerViewHolder")
            holder.initView()
        }

        override fun onViewDetachedFromWindow(view: View) {
        }
    }
}
