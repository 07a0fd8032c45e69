/*
 * Shows a home corner of beauty feeds in a grid RecyclerView and sends item, profile and scrap
 * taps to background coroutines. On first attach the holder builds the grid and creates the
 * FeedAdapter. The adapter's callbacks call executeItemClick, executeProfileClick and
 * executeScrap, and two observers are started, each handed this holder. onHomeBindView reads the
 * corner data, sets the title, then either fills the list through setView or shows the empty view.
 * responseValnoRenList and responseScrapData apply later results to the adapter; scrap results
 * read pendingScrapFeedId to pick which feed to change.
 */
package app.home.view

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.SimpleItemAnimator
import app.badge.CornerItem
import app.badge.CornerRecommValnoRen
import app.binding.HomeCornerRecommendValnoRenBinding
import app.brand.ValnoRen
import app.home.adapter.ProductLayoutFactory
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.prefs.PrefHelper
import app.feed.ScrapResponse
import app.ui.extension.ViewExtensions
import app.text.SpanUtils
import app.util2.AppLog
import app.util2.CommonUtil
import com.garnolor.mvvm.utils.snackbar.TBSnackbar
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.alvobex.amorepacificmall.utils.NavigationUtils
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.grid.GridEdgeDecoration
import app.ui.decor.GridSpacingDecoration

/**
 * Calls to HomeHost go to a HomeHostImpl built from activityContext. The public fields below are
 * shared with the observer, request and click helpers that receive this holder.
 */
class HomeRecommValnoRenViewHolder constructor(
    val activityContext: Context,
    viewType: Int,
    val binding: HomeCornerRecommendValnoRenBinding
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root),
    HomeHost by HomeHostImpl(activityContext) {
    companion object {
        /**
         * The binding is inflated with attachToParent false, because RecyclerView attaches item
         * views itself.
         */
        fun newInstance(
            activityContext: Context,
            parent: ViewGroup,
            viewType: Int
        ): HomeRecommValnoRenViewHolder {
            val binding = HomeCornerRecommendValnoRenBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HomeRecommValnoRenViewHolder(activityContext, viewType, binding)
        }
    }

    /**
     * Null until the first attach. responseScrapData also returns early while it is null.
     */
    var valnoRenAdapter: FeedAdapter? = null
    var valnoRenResponse: CornerRecommValnoRen? = null
    /**
     * Feed count from the last bind, or 0 when the list is missing or the bind threw; setView uses
     * it to show or hide the "more" footer.
     */
    private var valnoRenCount: Int = 0
    /**
     * Id passed to changeScrapStatus when a scrap response succeeds; it is empty until something
     * assigns it.
     */
    var pendingScrapFeedId: String = ""

    init {
        // This one-shot listener is registered before any bind listener, so the adapter exists
        // before onHomeBindView runs. Until then setView and responseValnoRenList do nothing.
        itemView.doOnAttach {
            AppLog.e("doOnAttach   HomeRecommValnoRenViewHolder")

            // 레이아웃 설정
            try {
                // 20dp on each side, so 40dp in total, is passed with the 156dp item width and 8dp
                // gap to GridColumns, which derives columnCount for the manager and both
                // decorations.
                val padding = ViewExtensions.fromDpToPx(20f) * 2
                val itemWidth = ViewExtensions.fromDpToPx(156f)
                val spacing = ViewExtensions.fromDpToPx(8f)
                val edge = ViewExtensions.fromDpToPx(20f)

                val grid = ProductLayoutFactory.GridColumns(activityContext, itemWidth, spacing, padding)
                val manager = ProductLayoutFactory.makeVerticalGrid(activityContext, grid.columnCount)
                val decSpace = GridSpacingDecoration(grid.columnCount, spacing)
                val decEdge = GridEdgeDecoration(grid.columnCount, 0, edge)

                valnoRenAdapter = FeedAdapter(activityContext).also {
                    it.onFeedClick = { feed ->
                        executeItemClick(feed)
                    }

                    it.onProfileClick = { feed ->
                        executeProfileClick(feed)
                    }

                    it.onScrapClick = { feed, position ->
                        executeScrap(feed, position)
                    }
                }

                // Change animations are turned off so in-place updates such as a scrap toggle
                // redraw without a cross-fade.
                binding.cornerRecyclerView.apply {

                    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                    setHasFixedSize(true)
                    addItemDecoration(decSpace)
                    addItemDecoration(decEdge)
                    layoutManager = manager
                    adapter = valnoRenAdapter
                }
            } catch (e: Exception) {
            }
            // The enclosing listener is one-shot, so the observers start once per holder, each on
            // IO in its own scope.
            CoroutineScope(Dispatchers.IO).launch {
                ValnoRenScrapObserverJob(this@HomeRecommValnoRenViewHolder).observe()
            }
            CoroutineScope(Dispatchers.IO).launch {
                ValnoRenObserveCoroutine(this@HomeRecommValnoRenViewHolder).observe()
            }
        }

        itemView.doOnDetach {
            AppLog.e("doOnDetach   HomeRecommValnoRenViewHolder")
        }
    }

    override fun onActiveHolder(isActive: Boolean) {
    }

    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        // If the view is already attached this runs at once; otherwise it runs on the next attach.
        itemView.doOnAttach {
            var listData: ArrayList<ValnoRen>? = null
            try {
                // A cornerData of another type throws here, listData stays null, and the empty
                // branch runs.
                valnoRenResponse = (item?.cornerData as CornerRecommValnoRen?)
                valnoRenCount = valnoRenResponse?.beautyFeeds?.size ?: 0
                listData = valnoRenResponse?.beautyFeeds
            } catch (e: Exception) {
            }

            // setTitle gets true only when there are feeds to show.
            if (!CommonUtil.isEmpty(listData)) {
                binding.cornerTitle.apply {
                    setTitle(this, valnoRenResponse, true)
                }
                setView(listData as ArrayList<Any>)
            } else {
                binding.cornerTitle.apply {
                    setTitle(this, valnoRenResponse, false)
                }
                setEmptyView()
            }
        }
    }

    override fun setEmptyView() {
        super.setEmptyView()
    }

    override fun setView(listData: ArrayList<*>?) {
        super.setView(listData)
        try {
            valnoRenAdapter?.let {
                // True only when every non-null element is a ValnoRen. A mixed or null list
                // sends null to the adapter.
                val listItems = listData?.filter {
                    it != null && it !is ValnoRen
                }?.isEmpty() == true

                val listItemData = if (listItems) listData as ArrayList<ValnoRen> else null
                it.setListData(listItemData)
            }
            val title: SpannableString =
                SpanUtils.color(SpannableString("뷰티피드 더 보기"), "#457cdb", 0, 4)
            binding.cornerMore.cornerMoreTitle.apply { this.text = title }

            binding.cornerMore.cornerMoreLayout.apply {
                // Three feeds from the last bind make the footer VISIBLE; a null list leaves the
                // count at 0, which gives GONE.
                visibility = if (valnoRenCount > 0) View.VISIBLE else View.GONE
                // The listener is replaced on every setView. It passes 1 to
                // RecommFeedClickListener, while the refresh snackbar passes 0.
                setOnClickListener(IMQAOnClickListener.newInstance(RecommFeedClickListener(this@HomeRecommValnoRenViewHolder, 1), 166))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Taps on a null feed are ignored. The work runs on IO in a new scope that is not tied to the
     * holder's attach state.
     */
    fun executeItemClick(feed: ValnoRen?) {
        if (feed != null) {
            CoroutineScope(Dispatchers.IO).launch {
                feed.executeItemClickCoroutine(this@HomeRecommValnoRenViewHolder)
            }
        }
    }

    fun executeProfileClick(feed: ValnoRen?) {
        if (feed != null) {
            CoroutineScope(Dispatchers.IO).launch {
                ProfileClickLambda(feed, this@HomeRecommValnoRenViewHolder)()
            }
        }
    }

    /**
     * Login state comes from the "is_login" preference, which defaults to false. A logged-out user
     * is sent to login even when feed is null.
     */
    fun executeScrap(feed: ValnoRen?, position: Int) {
        // 비로그인 상태면 로그인 화면으로 이동
        if (!PrefHelper.getBooleanPref(activityContext, "is_login", false)) {
            NavigationUtils.moveToLoginPage(activityContext)
        } else if (feed != null) {
            CoroutineScope(Dispatchers.IO).launch {
                ExecuteScrapLambda(feed, this@HomeRecommValnoRenViewHolder)()
            }
        }
    }

    /**
     * With a null feed the launched coroutine does nothing.
     */
    fun requestScrapData(feed: ValnoRen?) {
        CoroutineScope(Dispatchers.IO).launch {
            feed?.let { ScrapRequestJob(this@HomeRecommValnoRenViewHolder, it).request() }
        }
    }

    /**
     * This uses the same type check as setView, so a list of two ValnoRen and one other object
     * sends null to the adapter. valnoRenCount and the footer are left unchanged.
     */
    fun responseValnoRenList(response: CornerRecommValnoRen?) {
        if (response != null) {
            try {
                val beautyFeeds = response.beautyFeeds
                valnoRenAdapter?.let {
                    val listItems = beautyFeeds?.filter { feed ->
                        feed != null && feed !is ValnoRen
                    }?.isEmpty() == true

                    val listItemData = if (listItems) beautyFeeds as ArrayList<ValnoRen> else null
                    it.setListData(listItemData)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun responseScrapData(result: ScrapResponse?) {
        if (result != null) {
            try {
                // Any status other than exactly "success", including null, ends here with no
                // toast.
                if ("success" != result.response?.status) return
                val feed = valnoRenAdapter?.changeScrapStatus(pendingScrapFeedId) ?: return
                // changeScrapStatus returns the updated feed. "Y" means the feed is now scrapped
                // and shows the scrap toast with the member serial; any other value shows the
                // cancel toast. Both toasts need activityContext to be an Activity.
                if (feed.scrapFeedYn == "Y") {
                    CommonUtil.showValnoRenScrapToast(activityContext as Activity, GlobalVariable.getMemberSn().toString())
                } else {
                    CommonUtil.showScrapCancelToast(activityContext as Activity)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The snackbar is anchored to the window content view; its action reuses
     * RecommFeedClickListener with 0.
     */
    fun showFeedRefreshToast() {
        TBSnackbar.make(
            activity.findViewById(android.R.id.content),
            activityContext.getString(R.string.feed_is_not_active)
        ).setAction(
            R.string.feed_refresh,
            IMQAOnClickListener.newInstance(RecommFeedClickListener(this, 0), 355)
        ).show()
    }
}
