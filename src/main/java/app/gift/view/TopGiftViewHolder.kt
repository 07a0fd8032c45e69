/*
 * Runs the gift corner's tabbed product grid: it wires the tab strip, the sort, price and
 * packaging filter bar, and a grid of gift products with like buttons. The current tab, sort,
 * price and packaging choices are shared mutable state. Tab clicks, filter picks and packaging
 * toggles update that state and then call requestTopGiftProducts, which asks the view model, on an
 * IO coroutine, for the chosen category's products. Results come back through
 * initTopGiftProductCorner, updateTopGiftProduct and bindProductData, which fill the adapter, the
 * empty layout and the see-more link. Like taps go through LikeRequester, and responseLikeData
 * refreshes the grid on the main thread.
 */
package app.gift.view

import app.text.SpanUtils
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.TabTagging
import app.base.DispatchRunnable
import app.binding.GiftFragmentBinding
import app.bottomsheet.BottomSheetItem
import app.brand.Product
import app.feed.ClickDispatcher
import app.gift2.GiftCategory
import app.home.adapter.ProductLayoutFactory
import app.home.holder.ReviewPopup
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.home2.NavigationHelper
import app.like.LikeResponse
import app.model.data.TopGiftCornerData
import app.ui.extension.ViewExtensions
import ui.grid.GridEdgeDecoration
import app.ui.decor.GridSpacingDecoration
import app.util2.CommonUtil
import app.util2.ProdFilterHelper
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * HomeHost calls are delegated to a HomeHostImpl built from the same activity.
 */
class TopGiftViewHolder(private val activityContext: Activity, private val viewModel: GiftTabViewModel, internal val binding: GiftFragmentBinding) : HomeHost by HomeHostImpl(activityContext) {

    /**
     * Category list behind the tabs, indexed by tab position; it is assigned only when
     * initTopGiftProductCorner receives a non-null category list.
     */
    internal var categories: ArrayList<GiftCategory>? = null
    internal var selectedTab: Int = 0
    /**
     * Filter state read by every product request; resetState restores the defaults of Ranking
     * sort, empty price, no packaging and tab 0.
     */
    internal var packaging : Boolean  = false
    /**
     * True while the open bottom sheet is the sort list and false for the price list; it decides
     * which index and value pair selectSubFilter writes.
     */
    private var isSortFilter: Boolean = false
    private var sortIndex: Int = 0
    internal var sortValue: String? = null
    private var priceIndex: Int = 0
    private var priceValue: String? = null
    /**
     * Holds whatever the tooltip's show call returns, updated on each show.
     */
    var height: Int? = null
    var productAdapter: GiftProductAdapter? = null
    private var tooltip: ReviewPopup? = null
    /**
     * Setup failures are swallowed, so the holder can still exist without listeners or an adapter;
     * the like observer starts on its own IO coroutine.
     */
    init {
        try {
            binding.topGiftTabs.setOnTabItemClickListener(
                GiftTabClickListener(this)
            )
            bindFilterListeners()
            setupProductRecycler()
            CoroutineScope(Dispatchers.IO).launch {
                LikeProductObserver(this@TopGiftViewHolder).observe()
            }
        } catch (e: Exception) {
        }
        // These defaults are set after the try block, so they hold even if setup threw.
        sortValue = "Ranking"
        priceValue = ""
    }

    /**
     * Returns null for a null list or an out-of-range position, because the indexing exception is
     * caught.
     */
    private fun getTabCategory(pos: Int): GiftCategory? {
        try {
            return categories?.get(pos)
        } catch (e: Exception) {
        }
        return null
    }

    private fun sendFilterTagging(action: String?) {
        TabTagging.sendGiftTagging("\uC120\uBB3C\uB9E4\uC7A5_\uC0C1\uD488\uBAA9\uB85D_[T]" + (action ?: ""), "")
    }

    // Like clicks are not tagged
    private fun sendLikeTagging(selectedItem: Product?) {
    }

    private fun sendProductTagging(selectedItem: Product?) {
        TabTagging.sendGiftTagging("\uC120\uBB3C\uB9E4\uC7A5_\uC0C1\uD488\uBAA9\uB85D_\uC0C1\uD488", (selectedItem?.brandName ?: "") + "_" + (selectedItem?.onlineProdName ?: ""))
    }

    /**
     * Logs only when a category exists at pos.
     */
    internal fun sendTabTagging(pos: Int) {
        val cate = categories?.get(pos)
        cate?.let {
            TabTagging.sendGiftTagging("\uC120\uBB3C\uB9E4\uC7A5_\uC0C1\uD488\uBAA9\uB85D_[\uD0ED]\uCE74\uD14C\uACE0\uB9AC", it.categoryMenuName)
        }
    }

    /**
     * Builds a bottom sheet that lists the filter's sub-options with their current selection
     * flags. It preselects sortIndex or priceIndex according to isSortFilter, and hands picks to a
     * SubFilterListener that carries this holder, the filter and the label view.
     */
    private fun initBottomSheet(
        isGoods: Boolean,
        filterValue: ProdFilter?, view: TextView
    ) {
        val title = (filterValue?.name) + " \uC120\uD0DD"
        val optionsValue: ArrayList<BottomSheetItem> = arrayListOf()
        filterValue?.apply {
            filterValue.subFilter?.forEach {
                optionsValue.add(BottomSheetItem(it.name, it.isSelected))
            }
        }
        val bottomSheet = BottomSheetController(activityContext, binding.bs, true).apply {
            setBottomTypeButtonList(
                4371,
                title,
                optionsValue,
                if (isSortFilter) {
                    sortIndex
                } else {
                    priceIndex
                }
            )
            setOnItemClickListener(SubFilterListener(this@TopGiftViewHolder,isGoods, filterValue, view))
        }
        bottomSheet.show()
    }

    /**
     * Clears every sub-filter, marks only the picked one and stores its index and value in the
     * sort or price slot. It then relabels the filter view and refetches the current tab. Example:
     * picking price entry 0 with value "ALL" stores priceIndex 0 and an empty priceValue, so no
     * price range is sent.
     */
    internal fun selectSubFilter(isGoods: Boolean, position: Int, filterValue: ProdFilter?, view: TextView?) {
        ProdFilterHelper.setResetSelectedAttr(filterValue)
        filterValue?.subFilter?.get(position)?.isSelected = true
        val selected = filterValue?.subFilter?.get(position)
        if (isSortFilter) {
            sortIndex = position
            sortValue = selected?.value.toString()
        } else {
            priceIndex = position
            priceValue = selected?.value.toString()
            if (priceValue == "ALL") {
                priceValue = ""
            }
        }
        view?.isSelected = true
        view?.text = filterValue?.subFilter?.get(position)?.name ?: ""
        // isGoods and isSortFilter hold the same value here, because the same filter click sets
        // both.
        val action = if (isGoods) "\uC815\uB82C\uC120\uD0DD" else "\uAC00\uACA9\uB300\uC120\uD0DD"
        // Spaces are removed from the option name before it is logged.
        val optionName = (filterValue?.subFilter?.get(position)?.name ?: "").replace(" ", "")
        TabTagging.sendGiftTagging("\uC120\uBB3C\uB9E4\uC7A5_\uC0C1\uD488\uBAA9\uB85D_[\uD31D\uC5C5]" + action, optionName)
        requestTopGiftProducts(selectedTab, null, sortValue, priceValue, packaging)
    }

    /**
     * A null product is ignored; the like request runs on an IO coroutine.
     */
    private fun requestLike(productItem: Product?) {
        if (productItem == null) return
        try {
            CoroutineScope(Dispatchers.IO).launch {
                LikeRequester(this@TopGiftViewHolder,productItem).request()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Applies the like result on the main thread and redraws the whole grid only when a response
     * arrived.
     */
    internal fun responseLikeData(data: LikeResponse?) {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                responseLikeSuspend(data)
                if (data != null) {
                    productAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Running this again from resetState initialises the filter bar anew and replaces all three
     * callbacks.
     */
    private fun bindFilterListeners() {
        binding.topGiftFilterView.apply {
            initFilter()
            // The tapped filter is remembered before its sheet opens, because the sheet's
            // preselection and selectSubFilter both read isSortFilter.
            onFilterClicked = { isGoods, filterValue, view ->
                isSortFilter = isGoods
                initBottomSheet(isSortFilter, filterValue, view)
                sendFilterTagging(if (isSortFilter) "\uC815\uB82C\uC124\uC815" else "\uAC00\uACA9\uC124\uC815")
            }
            onTooltipClick = {
                toggleToolTip()
            }
            // The packaging toggle keeps the current sort and price and refetches the current tab.
            onGiftPackagingClick = { selected ->
                packaging = selected
                requestTopGiftProducts(selectedTab,null, sortValue,priceValue,packaging )
                sendFilterTagging("\uC120\uBB3C\uD3EC\uC7A5")
            }
        }
    }

    /**
     * The column count comes from GridColumns, given a 156dp item width, 6dp gaps and 40dp of
     * total side margin (20dp × 2). The 6dp gap is also the horizontal decoration spacing, and
     * 30dp goes to the edge decoration.
     */
    private fun setupProductRecycler() {
        try {
            val margin = with(ViewExtensions) { 20f.fromDpToPx() }

            val itemCount = 2
            val marginSum = margin * itemCount
            val itemWidth = with(ViewExtensions) { 156f.fromDpToPx() }
            val horizontalSpacing = with(ViewExtensions) { 6f.fromDpToPx() }
            val verticalSpacing = with(ViewExtensions) { 30f.fromDpToPx() }

            val gridColumns = ProductLayoutFactory.GridColumns(activityContext, itemWidth, horizontalSpacing,marginSum)

            val gridLayoutManager: GridLayoutManager = ProductLayoutFactory.makeVerticalGrid(activityContext, gridColumns.columnCount)

            val grid = GridSpacingDecoration(gridColumns.columnCount, horizontalSpacing)
            val topAndBottomSpacing = GridEdgeDecoration(gridColumns.columnCount, 0, verticalSpacing)
            productAdapter = GiftProductAdapter(activityContext)
            productAdapter?.apply {
                // Item taps are only logged here.
                onItemClick = { _, product ->
                    sendProductTagging(product)
                }
                onLikeClick = {
                    requestLike(it)
                    sendLikeTagging(it)
                }
            }
            binding.topGiftRecyclerView.apply {
                itemAnimator = null
                addItemDecoration(grid)
                addItemDecoration(topAndBottomSpacing)
                layoutManager = gridLayoutManager
                adapter = productAdapter
            }
        } catch (e: Exception) {
        }
    }

    private fun toggleToolTip() {
        if (tooltip == null) {
            tooltip = ReviewPopup.make(
                binding.root,
                binding.topGiftFilterView.binding.btnInfo
            )
            height = tooltip?.show()
        } else if (tooltip?.isShowing() == false) {
            height = tooltip?.show()
        }
    }

    /**
     * The categories field is overwritten only when the payload carries a list, so a null payload
     * keeps the previous tabs. Non-empty categories lead to setViewSuspend and anything else to
     * emptyViewSuspend, both on the main thread.
     */
    fun initTopGiftProductCorner(data: TopGiftCornerData?) {
        val categories = data?.categories
            ?.apply {
                this@TopGiftViewHolder.categories = this
            }
        try {
            if (!CommonUtil.isEmpty(categories)) {
                CoroutineScope(Dispatchers.Main).launch {
                    setViewSuspend(data)
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    emptyViewSuspend()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Selects the first tab and clears filters without issuing a product request.
     */
    fun resetTab() {
        binding.topGiftTabs.setSelection(0)
        resetState()
    }

    /**
     * The tab index is pageIndex + 1, so pageIndex 2 selects tab 3; a DispatchRunnable carrying sn
     * runs on the main looper one second later.
     */
    fun selectTab(sn: Long?, pageIndex: Int) {
        resetState()
        selectedTab = pageIndex + 1
        binding.topGiftTabs.setSelection(selectedTab)
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(3,this,sn), 1000)
    }

    /**
     * Null categories are skipped and null names become empty labels.
     */
    internal fun setTabView(list: List<GiftCategory?>?) {
        val tabs = binding.topGiftTabs
        val tabNames = ArrayList<String>()
        if (list != null) {
            try {
                for (category in list) {
                    if (category != null) {
                        tabNames.add(category.categoryMenuName ?: "")
                    }
                }
            } catch (e: Exception) {
            }
        }
        tabs.setTabItems(tabNames)
    }

    fun setTitle(data: TopGiftCornerData?, visible: Boolean) {
        // makeCornerTitle is reached through NavigationHelper's scope; hiding clears the text but
        // leaves the view in place.
        NavigationHelper.run {
            binding.topGiftTitle.cornerTitleText.text =
                if (visible) {
                    makeCornerTitle(data, true)
                } else {
                    ""
                }
        }
    }

    /**
     * Returns true only when the payload has products, and false on any exception. With products
     * it hides the empty layout, scrolls to the top, loads the list and updates the see-more link
     * for the current tab. Otherwise it clears the list, hides the link and shows the empty
     * layout.
     */
    fun bindProductData(data: TopGiftCornerData?): Boolean {
        return try {
            val hasProducts = data?.prods?.isNotEmpty() ?: false

            if (hasProducts) {
                binding.topGiftEmpty.emptyLayout.visibility = View.GONE
                binding.topGiftRecyclerView.scrollToPosition(0)
                productAdapter?.setListData(data?.prods)
                updateCornerMore(selectedTab, data)
            } else {
                updateCornerMore(selectedTab, null)
                productAdapter?.setListData(null)
                binding.topGiftEmpty.emptyLayout.visibility = View.VISIBLE
            }
            hasProducts
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The link is shown only when data.seeMore is true, and its click dispatches the current tab's
     * category. Example: a ten-character tab name becomes its first seven characters plus "...",
     * and only that part is coloured, because the span ends at tabName.length.
     */
    private fun updateCornerMore(pageIndex: Int, data: TopGiftCornerData?) {
        val visible = data?.seeMore ?: false
        val more = binding.topGiftMore.cornerMoreLayout
        if (visible) {
            val category = getTabCategory(pageIndex)
            more.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    ClickDispatcher(26, this, category),
                    502
                )
            )
            try {
                var tabName: String = category?.categoryMenuName ?: ""
                try {
                    tabName = if (tabName.length > 7) tabName.substring(0, 7) + "..." else tabName
                } catch (e: java.lang.Exception) {
                }
                // One specific tab name is displayed under a different label before the suffix is
                // appended.
                if (tabName == "\uC804\uCCB4") {
                    tabName = "\uC120\uBB3C\uCD94\uCC9C"
                }
                binding.topGiftMore.cornerMoreTitle.text = SpanUtils.color(
                    SpannableString(
                        tabName + " \uB354\uBCF4\uAE30"
                    ), "#457cdb", 0,
                    tabName.length
                )
            } catch (ex: Exception) {
            }
        }
        more.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * listVisible is passed as emptyVisibility, so when visible is true and listVisible is false
     * the empty layout is shown.
     */
    internal fun setCornerVisible(visible: Boolean, titleVisible: Boolean, listVisible: Boolean) {
        if (visible) {
            applyViewVisibility(
                View.VISIBLE,
                if (titleVisible) View.VISIBLE else View.GONE,
                if (listVisible) View.VISIBLE else View.GONE
            )
        } else {
            applyViewVisibility(View.GONE, View.GONE, View.GONE)
        }
    }

    /**
     * The title follows its own visibility, while the tabs, filter bar, grid and see-more title
     * all follow tabVisibility.
     */
    private fun applyViewVisibility(
        tabVisibility: Int,
        titleVisibility: Int,
        emptyVisibility: Int
    ) {
        binding.topGiftTitle.cornerTitleLayout.setVisibility(titleVisibility)
        binding.topGiftTabs.setVisibility(tabVisibility)
        binding.topGiftFilterView.setVisibility(tabVisibility)
        binding.topGiftRecyclerView.setVisibility(tabVisibility)
        binding.topGiftMore.cornerMoreTitle.setVisibility(tabVisibility)
        if (tabVisibility == View.VISIBLE) {
            // The empty layout is shown only when emptyVisibility is not VISIBLE
            binding.topGiftEmpty.emptyLayout.setVisibility(if (emptyVisibility != View.VISIBLE) View.VISIBLE else View.GONE)
        } else {
            binding.topGiftEmpty.emptyLayout.setVisibility(View.GONE)
        }
    }


    // Resets filters, packaging and tab selection to their defaults
    internal fun resetState() {
        isSortFilter = false
        sortIndex = 0
        sortValue = "Ranking"
        priceIndex = 0
        priceValue = ""
        packaging = false
        selectedTab = 0
        // Rebinds the filter bar so it is initialised again together with the cleared values.
        bindFilterListeners()
    }

    /**
     * A null or empty product list becomes a null payload, which makes bindProductData show the
     * empty state.
     */
    fun updateTopGiftProduct(data: TopGiftCornerData?) {
        if (!CommonUtil.isEmpty(data?.prods)) {
            bindProductData(data)
        } else {
            bindProductData(null)
        }
    }

    /**
     * An explicit sn takes precedence over the tab's category, and an out-of-range pageIndex gives
     * a null category serial. The view model call runs on an IO coroutine, so this method returns
     * before any data arrives.
     */
    internal fun requestTopGiftProducts(pageIndex: Int , sn: Long? , sort: String? , price: String?,packaging: Boolean?) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val categorySn= sn ?: getTabCategory(pageIndex)?.categorySn
                viewModel.requestTopGiftProductData(activityContext, false,categorySn,packaging,price,sort)
            }
        } catch (e: Exception) {
        }
    }
}
