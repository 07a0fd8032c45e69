/*
 * Shows a two-column grid of products for a category picked through up to three rows of tabs, with
 * filter chips built from the server's response. initParam reads the starting category ids from
 * the intent and initData wires the views; setupCategoryTabs, setupDepth2Tabs, selectSubCategory
 * and setupDepth3Tabs then set selectedCategorySn as tabs are chosen, and each choice ends in
 * loadProducts. loadProducts builds a query map from that id and the filter fields, queues a
 * CategoryProductRequest, and its callback fills productSummaries and hands them to viewProdList.
 * The filter definitions are cached in filterList, and clearing it makes the next response rebuild
 * and rebind every chip. Offset 0 replaces the list and any other offset appends to it, while
 * EventBus messages and the floating banner only change the floating buttons or close the screen.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search

import app.text.TextFormat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.garnolor.mvvm.base.BaseActivity
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.OnlineProdList
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem_subAttr
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.SlidingTabStrip
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.alvobex.amorepacificmall.utils.NavigationUtils

import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.HangulUtils
import app.util2.ProdFilterHelper

import app.analytics.EventTracker
import app.analytics.ScreenTracker
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.binding.CategoryDetailBinding
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.feed.ClickDispatcher
import app.feed.ProductListAdapter
import app.filter.listener.FloatingListener
import app.filter.listener.PopupListener
import app.floating.FloatingEventUtils
import app.home.CategoryProductRequest
import app.home3.Category
import app.prefs.FloatingEventHelper
import app.prefs.PrefHelper
import app.sale.model.DisplayCorner
import app.sale.model.Product
import app.search2.CategoryFilterClickListener
import app.search2.CategoryProductClickListener
import app.search2.CategoryScrollListener
import app.search2.CategoryScrollRunnable
import app.search2.CategorySpanSizeLookup
import app.ui.decor.SpacingItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener

import app.bottomsheet.BottomSheetItem

import java.util.ArrayList
import java.util.HashMap

class CategoryActivity : BaseActivity() , PullToRefreshView.RefreshListener,
    FloatingListener {

    /**
     * These read from binding on first use, so they must not be touched before initContentView has
     * assigned it.
     */
    private val tab1depth by lazy { binding.headerView.tab1depth }
    private val tab2depth by lazy { binding.headerView.tab2depth }
    private val tab3depth by lazy { binding.headerView.tab3depth }
    private val expand2depthCategory by lazy { binding.headerView.expand2depthCategory }
    private val expand3depthCategory by lazy { binding.headerView.expand3depthCategory }

    /**
     * The filter definitions from the first response after a reset; while this is null or empty,
     * the next response rebuilds the filter fields below and rebinds every chip.
     */
    private var filterList: List<ProdFilter>? = null
    /**
     * Each filter field holds the ProdFilter whose value key matched in the last rebuild, or null
     * when the response had no such key, which hides that chip.
     */
    var sortFilter: ProdFilter? = null
    private var brandFilter: ProdFilter? = null
    private var benefitFilter: ProdFilter? = null
    var functionFilter: ProdFilter? = null
    private var ingredientFilter: ProdFilter? = null
    var skinTypeFilter: ProdFilter? = null
    var colorFilter: ProdFilter? = null
    private var spfFilter: ProdFilter? = null
    private var paFilter: ProdFilter? = null
    /**
     * The selected row passed to the sort bottom sheet (id 4371); resetFilters sets it to 0, or to
     * the index the helper returns for basicSortType.
     */
    var sortSelectedIndex: Int = 0

    lateinit var binding: CategoryDetailBinding
    val floatingButtons: FloatingBtns
        get() = binding.lyFloatingButton
    /**
     * Reset on every offset-0 response so paging starts again from the first page.
     */
    lateinit var endlessScrollListener: CategoryScrollListener

    /**
     * When true at an offset-0 response, the filter-specific empty message is stored instead of
     * the general one, and that response sets it back to false.
     */
    var filterApplied = false
    private var changeLoginStatus = false
    override fun enableRefresh(): Boolean {
        return true
    }

    /**
     * Filled by applyBeautyProfile: the sub-attributes come from the "DA" profile item and
     * beautyProfileItem is the "CA" item.
     */
    var beautyProfileSubAttrs: List<BeautyProfileItem_subAttr>? = null
    var beautyProfileItem: BeautyProfileItem? = null

    private lateinit var headerView: View
    /**
     * Views inside headerView, which is only attached to the list while there are products, so
     * they are nullable and written with safe calls.
     */
    private var totalCountLayout: LinearLayout? = null
    private var totalCountText: TextView? = null

    /**
     * The total product count from the latest response; viewProdList shows the count row only when
     * it is above 0.
     */
    var totalCount = 0

    /**
     * The top padding view is sized to the status bar height so that the content below starts
     * under the full-screen status bar.
     */
    override fun initContentView() {
        GlobalApplication.setFullScreenStatusBarColor(mActivity, true)
        binding =  CategoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vTopPadding.layoutParams.height = GlobalApplication.statusBarHeight(this)
    }

    /**
     * The index of the selected top-level tab, found by setupCategoryTabs from categorySn and
     * defaulting to 0.
     */
    private var categoryIndex = 0
    /**
     * An optional sort key from the intent, used for sortType while no sort filter exists and as
     * the reset target in resetFilters.
     */
    private var basicSortType: String? = null
    /**
     * Missing extras read as -1, meaning "none": categorySn above -1 triggers the tab lookup, and
     * a subCategorySn of 0 or more makes the first load come from selectSubCategory instead of
     * initData.
     */
    override fun initParam() {
        super.initParam()
        if (intent != null) {
            categorySn = intent.getLongExtra("categorySn", -1)
            subCategorySn = intent.getLongExtra("subCategorySn", -1)
            basicSortType = intent.getStringExtra("BasicSortType")
        }
    }

    /**
     * Order matters here: the grid, the adapter and the endless listener must exist before
     * setupCategoryTabs runs, because choosing a tab there can call loadProducts at once.
     */
    override fun initData() {
        super.initData()
        ScreenTracker.sendScreenView("상품목록", "PRODUCT_LIST")
        binding.pullToRefresh.setOnRefreshListener(this)

        floatingButtons.setFloatingClickListener(this)
        floatingButtons.setFloatingScrollListener(this, binding.recyclerList)
        floatingButtons.setBottomVisible(true)

        try {
            // Any exception while reading or showing the floating event is swallowed, leaving the
            // event view as it was.
            val eventInfo = FloatingEventUtils.getFloatingEventInfo(this,false)
            if (FloatingEventUtils.isShowFloatingEvent(this, eventInfo)) {
                setupFloatingEvent(eventInfo)
            } else {
                floatingButtons.setVisibleFloatingEventView(false)
            }
        } catch (e: Exception) {
        }

        binding.topView.backButtonImageView.setOnClickListener(this)
        binding.topView.headerSearchButtonImageView.setOnClickListener(this)
        binding.topView.headerCartButtonImageView.setOnClickListener(this)

        // Two spans per row; CategorySpanSizeLookup decides how many spans each position takes.
        gridLayoutManager = CustomGridLayoutManager(mContext, 2)
        gridLayoutManager.spanSizeLookup = CategorySpanSizeLookup(this)
        binding.recyclerList.layoutManager = gridLayoutManager

        binding.recyclerList.setHasFixedSize(false)
        binding.recyclerList.clipToPadding = false
        // With clipToPadding off, items draw into the 100 dp bottom padding, so the last row can
        // scroll clear of the list's bottom edge.
        binding.recyclerList.setPadding(0, 0, 0, DisplayUtils.convertDpToPixel(mContext, 100))

        endlessScrollListener = CategoryScrollListener(this, gridLayoutManager)
        binding.recyclerList.clearOnScrollListeners()
        binding.recyclerList.addOnScrollListener(endlessScrollListener)

        // Inflated once with no parent; viewProdList adds it to the list as a header only when
        // there are products.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_search_detail_cnt, null)
        totalCountLayout = headerView.findViewById(R.id.ly_total_cnt)
        totalCountText = headerView.findViewById(R.id.tv_prd_total_cnt)

        //장바구니수량
        var mCartCnt = PrefHelper.getStringPref("cart_cnt")!!
        // The badge shows only for a positive stored count: "3" shows the badge with text 3, while
        // "0" or an empty string hides it.
        if (mCartCnt.isNotEmpty() && Integer.parseInt(mCartCnt) > 0) {
            setCartBadgeVisible(true)
            binding.topView.cartBadgeIcon.text = mCartCnt
        } else {
            setCartBadgeVisible(false)
        }

        // Kept for listPosition, which compares it with the list's vertical scroll offset.
        listHeight = binding.recyclerList.layoutManager!!.height

        productListAdapter = ProductListAdapter(mActivity, 2)
        productListAdapter.setHasStableIds(true)
        productListAdapter.setOnClickProductListener(CategoryProductClickListener(this))

        binding.recyclerList.adapter = productListAdapter
        setupCategoryTabs()
        // When a sub-category is set, setupCategoryTabs has already loaded through setupDepth2Tabs
        // and selectSubCategory, so loading here only when subCategorySn is below 0 avoids a
        // second request. For a top-level categorySn 100 with no sub-category, setupDepth2Tabs
        // sets selectedCategorySn to 100 and this call loads it.
        if (subCategorySn < 0) {
            loadProducts(0, true)
        }

    }

    /**
     * The id sent as categorySn by loadProducts when it is above 0; each tab row sets it to the
     * category the user last chose.
     */
    var selectedCategorySn = -1L
    /**
     * The children of the selected top-level category; tier-two tab i maps to index i-1 because
     * tab 0 is the "전체" entry.
     */
    var depth2Categories = ArrayList<Category>()
     /**
      * Rebuilds the top-level tabs from GlobalVariable.gCategoryList and then the tier below; with
      * an empty list no tabs are built and selectedCategorySn is left as it is.
      */
     fun setupCategoryTabs() {

        val list = ArrayList<String?>()
        if (GlobalVariable.gCategoryList.isNotEmpty()) {
            binding.headerView.expandCategory.expand()
            // Reset first so that a categorySn matching no category falls back to the first tab.
            categoryIndex = 0
            for (c in GlobalVariable.gCategoryList) {
                list.add(c.name)
            }
            if (categorySn > -1) {
                // The categorySn from the intent, or of the tab chosen since, may name a top-level
                // category or one of its children. A child is remapped: with categorySn 120 found
                // under parent 100 at index 3, the result is categoryIndex 3, subCategorySn 120
                // and categorySn 100.
                // The parent tab is selected here and the child is picked later by
                // setupDepth2Tabs.
                loop@ for ((i, c) in GlobalVariable.gCategoryList.withIndex()) {
                    if (categorySn == c.displayCategorySn) {
                        categoryIndex = i
                        break
                    }
                    for (sc in GlobalVariable.gCategoryList[i].children) {
                        if (categorySn == sc.displayCategorySn) {
                            categoryIndex = i
                            subCategorySn = categorySn
                            categorySn = GlobalVariable.gCategoryList[i].displayCategorySn
                            break@loop
                        }
                    }
                }

            }
        }

        if (list.isNotEmpty()) {
            tab1depth.setTabItems(list)
            // The selection is applied 500 ms later on the main looper, not at once, while the
            // tier-two tabs below are built straight away.
            Handler(Looper.getMainLooper()).postDelayed({
                tab1depth.setSelection(categoryIndex)
            }, 500)
        }
        if (GlobalVariable.gCategoryList.isNotEmpty()) {
            // The index is clamped to the last valid one: with 5 categories and categoryIndex 7 it
            // becomes 4.
            if(GlobalVariable.gCategoryList.size - 1 < categoryIndex)
                categoryIndex = GlobalVariable.gCategoryList.size - 1
            // Builds tier two for the selected parent, using the subCategorySn that the remap
            // above may have set.
            setupDepth2Tabs(GlobalVariable.gCategoryList[categoryIndex].displayCategorySn)
        }

        tab1depth.setOnTabItemClickListener(object : SlidingTabStrip.OnTabClickListener {
            override fun onSingleClickItem(position: Int) {
                AppLog.d("onSingleClickItem : $position")
                try {
                    val ename = GlobalVariable.gCategoryList[position].name
                    sendCategoryTagging("카테고리_1depth", ename)
                } catch (e: Exception) {
                }
                // The chosen category is kept, so a refresh rebuilds the tabs on it.
                categorySn = GlobalVariable.gCategoryList[position].displayCategorySn
                // Clearing the sub-category makes setupDepth2Tabs select "전체" without loading, so
                // the loadProducts call below is the only request for this click.
                subCategorySn = -1L
                setupDepth2Tabs(GlobalVariable.gCategoryList[position].displayCategorySn)
                // Together with resetFilters, this makes the coming response rebuild the chips for
                // the new category with nothing selected.
                filterList = null
                resetFilters()
                loadProducts(0, true)
            }

            override fun onDoubleClickItem(position: Int) {
                AppLog.d("onDoubleClickItem : $position")
            }

        })


    }
    /**
     * The tier-two id to preselect when tier two is next built; -1 means none, and it also tells
     * initData whether to load.
     */
    var subCategorySn = -1L
    /**
     * The top-level id; it comes from the intent, is replaced by the parent id when the intent
     * named a child, and is updated on each top-level tab click.
     */
    private var categorySn = -1L

     /**
      * The parameter shadows the categorySn field, and the tier-two "전체" listener restores
      * selectedCategorySn to this parameter. The loop does not stop at a match, and an unknown id
      * leaves depth2Categories empty, so only "전체" is shown.
      */
     fun setupDepth2Tabs(categorySn: Long) {
        selectedCategorySn = categorySn
        depth2Categories = ArrayList()
        for (c in GlobalVariable.gCategoryList) {
            if (categorySn == c.displayCategorySn) {
                depth2Categories = ArrayList(c.children)
            }
        }
        // Tier two is shown and tier three hidden until a child that has children of its own is
        // chosen.
        if(!expand2depthCategory.isExpanded) {
            expand2depthCategory.expand()
        }
        if(expand3depthCategory.isExpanded) {
            expand3depthCategory.collapse()
        }
        val temp2Depth = ArrayList<String?>()
        temp2Depth.add("전체")
        for (c in depth2Categories) {
            temp2Depth.add(c.name)
        }
        tab2depth.setTabItems(temp2Depth)
        // For children [A(201), B(202)] with subCategorySn 202, the tabs are [전체, A, B] and
        // selectedIdx is 2. With no match, selectedIdx stays 0 and selectSubCategory(0) fails on
        // index -1, so its catch selects tab 0 and loads.
        if (subCategorySn > -1) {
            var selectedIdx = 0
            for ((i, c) in depth2Categories.withIndex()) {
                if (subCategorySn == c.displayCategorySn) {
                    selectedIdx = i+1
                    break
                }
            }
            tab2depth.setSelection(selectedIdx)
            selectSubCategory(selectedIdx)
        } else {
            tab2depth.setSelection(0)
        }
        tab2depth.setOnTabItemClickListener(object : SlidingTabStrip.OnTabClickListener {
            // On tab 0, depth2Categories[-1] throws and the tagging call is skipped, so only the
            // named children are tagged.
            override fun onSingleClickItem(position: Int) {
                try {
                    val ename = depth2Categories[position - 1].name
                    sendCategoryTagging("카테고리_2depth", ename)
                } catch (e: Exception) {
                }
                AppLog.d("onSingleClickItem : $position")
                // "전체" loads the whole parent category, clears the sub-category and hides tier
                // three.
                if (position == 0) {
                    selectedCategorySn = categorySn
                    subCategorySn = -1L
                    loadProducts(0, true)
                    expand3depthCategory.collapse()
                } else {
                    selectSubCategory(position)
                }
            }

            override fun onDoubleClickItem(position: Int) {
                AppLog.d("onDoubleClickItem : $position")
            }

        })
    }

     /**
      * Position is a tier-two tab index, so the child is at position-1. If that index is bad, the
      * catch selects tab 0 and loads with selectedCategorySn unchanged, because the exception
      * comes before the first assignment.
      */
     fun selectSubCategory(position: Int) {
        try {
            selectedCategorySn = depth2Categories[position - 1].displayCategorySn
            subCategorySn = selectedCategorySn
            // Tier three is built only for a child with children; otherwise it is collapsed, and
            // in both cases the child's products are loaded.
            if (depth2Categories[position - 1].children.size > 0) {
                setupDepth3Tabs(selectedCategorySn, depth2Categories[position - 1].children)
            } else {
                if (expand3depthCategory.isExpanded) {
                    expand3depthCategory.collapse()
                }
            }
            loadProducts(0, true)
        } catch (e: Exception) {
            tab2depth.setSelection(0)
            loadProducts(0, true)
        }
    }

     /**
      * Does nothing for an empty list. Tab 0 of tier three maps back to parentCategorySn, the
      * tier-two id, and each other tab maps to the child at position-1. The listener holds on to
      * this depth3Categories list until the next rebuild.
      */
     fun setupDepth3Tabs(parentCategorySn: Long, depth3Categories: List<Category>) {
        if (depth3Categories.isNotEmpty()) {
            if(!expand3depthCategory.isExpanded) {
                expand3depthCategory.expand()
            }
            val temp3Depth = ArrayList<String?>()
            temp3Depth.add("전체")
            for (c in depth3Categories) {
                temp3Depth.add(c.name)
            }
            tab3depth.setSelection(0)
            tab3depth.setTabItems(temp3Depth)
            tab3depth.setOnTabItemClickListener(object : SlidingTabStrip.OnTabClickListener {
                override fun onSingleClickItem(position: Int) {
                    try {
                        val ename = depth3Categories[position - 1].name
                        sendCategoryTagging("카테고리_3depth", ename)
                    } catch (e: Exception) {
                    }
                    AppLog.d("onSingleClickItem : $position")
                    // Only selectedCategorySn changes here; subCategorySn stays on the tier-two
                    // id.
                    selectedCategorySn = if (position == 0) {
                        parentCategorySn
                    } else {
                        depth3Categories[position - 1].displayCategorySn
                    }
                    loadProducts(0, true)
                }

                override fun onDoubleClickItem(position: Int) {
                    AppLog.d("onDoubleClickItem : $position")
                }

            })
        }
    }

    /**
     * Sends every category tab and banner click as one click event with a fixed category and
     * label, carrying the tier label and the item name.
     */
    fun sendCategoryTagging(category: String, name: String) {
        EventTracker.sendApClick("카테고리", "카테고리", category, name)
    }

    /**
     * Refreshes without the progress dialog, then posts a CategoryScrollRunnable with argument 1
     * to run 1000 ms later.
     */
    override fun onRefresh() {
        refreshList(false)
        binding.pullToRefresh.postDelayed(CategoryScrollRunnable(this, 1), 1000)
    }

    /**
     * Only the scroll-to-top button is handled; any other resId is ignored.
     */
    override fun onFloatingClick(resId: Int) {
        if (resId == R.id.iv_top) {
            goTop()
        }
    }

    /**
     * The floating buttons appear once the list has scrolled at all and hide again when it is back
     * at offset 0.
     */
    override fun onFloatingScrollListener() {
        if (binding.recyclerList.computeVerticalScrollOffset() > 0) {
            floatingButtons.setShowFloatingBtn()
        } else {
            floatingButtons.setHiddenFloatingBtn()
        }
    }

    /**
     * Scrolls the sticky layout so the category header is at the top, rather than moving the list
     * to position 0.
     */
    fun goTop() {
        binding.stickyLayout.scrollToChild(binding.headerView.lyCategory)
    }

    /**
     * Search opens with an empty query; ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_button_image_view -> finish()
            R.id.header_search_button_image_view -> NavigationUtils.moveToSearchPage(
                mActivity, ""
            )
            R.id.header_cart_button_image_view -> NavigationUtils.moveToCartPage(this)
            else -> {}
        }
    }

    private lateinit var gridLayoutManager: CustomGridLayoutManager

    /**
     * startRender and endRender wrap the super call, so the span recorded for each lifecycle stage
     * covers the base class work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    /**
     * The floating PiP window is created inside the recorded span, after the base onResume.
     */
    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        MainMenuBuilder.makeFloatingPipWindow(this,true)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }
    /**
     * Every page loaded so far, in order; an offset-0 response clears it before adding.
     */
    val productSummaries = ArrayList<Product>()
    lateinit var productListAdapter: ProductListAdapter

    /**
     * Shows or hides the reset chip from the current selections, builds the query and queues the
     * request. For no selected filters, no basicSortType, selectedCategorySn 120 and offset 40,
     * the map holds sortType=Ranking, pacificShop=false, categorySn=120 and offset=40, plus any
     * entries putFilterMap adds.
     */
    fun loadProducts(offset: Int, isProgress: Boolean) {
        if (isProgress) {
            showProgressDialog()
        }

        if (binding.filterView.tvBrand.isSelected ||
            binding.filterView.lvMySkin.isSelected ||
            binding.filterView.tvBenefit.isSelected ||
            binding.filterView.tvColor.isSelected ||
            binding.filterView.tvFunction.isSelected ||
            binding.filterView.tvIngredient.isSelected ||
            binding.filterView.tvSkinType.isSelected ||
            binding.filterView.tvSpf.isSelected ||
            binding.filterView.tvPa.isSelected ||
            binding.filterView.tvPshop.isSelected
        ) {
            binding.filterView.tvReset.visibility = View.VISIBLE
        } else {
            binding.filterView.tvReset.visibility = View.GONE
        }

        val filterMap = HashMap<String?, String?>().apply {
            when {
                sortFilter == null -> {
                    if (!HangulUtils.isEmpty(basicSortType))
                        put("sortType", basicSortType)
                    else
                        put("sortType", "Ranking")
                }
                else -> TextFormat.putFilterMap(sortFilter, "makeFilterMap(...)", this, "sortType")
            }
            TextFormat.putFilterMap(brandFilter, "makeFilterMap(...)", this, "brandSns")
            TextFormat.putFilterMap(benefitFilter, "makeFilterMap(...)", this, "benefits")
            TextFormat.putFilterMap(functionFilter, "makeFilterMap(...)", this, "skinConcernTypes")
            TextFormat.putFilterMap(ingredientFilter, "makeFilterMap(...)", this, "ingredients")
            TextFormat.putFilterMap(skinTypeFilter, "makeFilterMap(...)", this, "skinTypes")
            TextFormat.putFilterMap(colorFilter, "makeFilterMap(...)", this, "colorChips")
            TextFormat.putFilterMap(spfFilter, "makeFilterMap(...)", this, "spfList")
            TextFormat.putFilterMap(paFilter, "makeFilterMap(...)", this, "paList")
            // pacificShop is always sent, as "true" or "false" from the chip's selected state.
            put("pacificShop", if (binding.filterView.tvPshop.isSelected) "true" else "false")
            if (selectedCategorySn > 0)
                put("categorySn", selectedCategorySn.toString())
            put("offset", "$offset")
        }

        // The request is added to the shared queue, and runNext below starts it.
        ApiCallQueue.getInstance().addCall(CategoryProductRequest(mContext, filterMap, object : ApiCallback<OnlineProdList> {
            // On failure the current list is shown again unchanged and the progress dialog is
            // closed.
            override fun onFailure() {
                viewProdList(productSummaries)
                dismissProgressDialog()
            }

            // A null response changes no state, but the current list is still redrawn and the
            // progress dialog closed.
            override fun onResponse(onlineProdList: OnlineProdList?) {
                if (onlineProdList != null) {
                    totalCount = onlineProdList.totalCount

                    // Chips are rebuilt only for the first response after filterList is cleared;
                    // later pages and reloads keep the selections the user has made.
                    if (CommonUtil.isEmpty(filterList)) {
                        filterList = onlineProdList.filters
                        if (filterList != null) {
                            binding.filterView.apply {
                                ProdFilterHelper.setAddSortTypeList(filterList, "Category")


                                // filter.value keys match the keys written into filterMap above,
                                // and unknown keys are ignored. A key missing from this response
                                // leaves the field empty, so its chip is hidden.
                                sortFilter = null
                                brandFilter = null
                                benefitFilter = null
                                functionFilter = null
                                ingredientFilter = null
                                skinTypeFilter = null
                                colorFilter = null
                                spfFilter = null
                                paFilter = null
                                for (filter in filterList!!) {
                                    when {
                                        "sortType" == filter.value -> sortFilter = filter
                                        "brandSns" == filter.value -> brandFilter = filter
                                        "benefits" == filter.value -> benefitFilter =
                                            filter
                                        "skinConcernTypes" == filter.value -> functionFilter =
                                            filter
                                        "ingredients" == filter.value -> ingredientFilter =
                                            filter
                                        "skinTypes" == filter.value -> skinTypeFilter =
                                            filter
                                        "colorChips" == filter.value -> colorFilter =
                                            filter
                                        "spfList" == filter.value -> spfFilter =
                                            filter
                                        "paList" == filter.value -> paFilter = filter
                                        "pacificShop" == filter.value -> {
                                            // The PacificShop chip is shown only when the first
                                            // sub-filter's value is "true", compared ignoring
                                            // case; otherwise it is hidden.
                                            if (filter.subFilter.size > 0 && "true".equals(filter.subFilter[0].value, true)) {
                                                this@apply.tvPshop.visibility = View.VISIBLE
                                            } else
                                                this@apply.tvPshop.visibility = View.GONE
                                        }
                                    }
                                }

                                // Each chip's visibility is set from whether its filter is empty,
                                // and the reset chip starts hidden because nothing is selected
                                // yet.
                                tvReset.visibility = View.GONE
                                ProdFilterHelper.setFilterVisibleAndGone(
                                    ProdFilterHelper.isEmpty(sortFilter),
                                    tvSort
                                )
                                ProdFilterHelper.setFilterVisibleAndGone(
                                    ProdFilterHelper.isEmpty(brandFilter),
                                    tvBrand
                                )
                                ProdFilterHelper.setFilterVisibleAndGone(
                                    ProdFilterHelper.isEmpty(benefitFilter),
                                    tvBenefit
                                )
                                ProdFilterHelper.setFilterVisibleAndGone(
                                    ProdFilterHelper.isEmpty(colorFilter),
                                    lyColor
                                )
                                ProdFilterHelper.setFilterVisibleAndGone(
                                    ProdFilterHelper.isEmpty(functionFilter),
                                    tvFunction
                                )
                                ProdFilterHelper.setFilterVisibleAndGone(
                                    ProdFilterHelper.isEmpty(ingredientFilter),
                                    tvIngredient
                                )
                                ProdFilterHelper.setFilterVisibleAndGone(
                                    ProdFilterHelper.isEmpty(skinTypeFilter),
                                    tvSkinType
                                )
                                ProdFilterHelper.setFilterVisibleAndGone(
                                    ProdFilterHelper.isEmpty(spfFilter),
                                    tvSpf
                                )
                                ProdFilterHelper.setFilterVisibleAndGone(
                                    ProdFilterHelper.isEmpty(paFilter),
                                    tvPa
                                )
                                // Runs after the fields are assigned so labels and selections
                                // match the new definitions; this also resets sortSelectedIndex.
                                resetFilters()
                                // The second argument of each CategoryFilterClickListener (0 to 5)
                                // tells it which control was tapped.
                                ivMySkin.setOnClickListener(
                                    IMQAOnClickListener.newInstance(
                                        CategoryFilterClickListener(
                                            this@CategoryActivity,
                                            0
                                        ), 394
                                    )
                                )
                                tvMySkin.setOnClickListener(
                                    IMQAOnClickListener.newInstance(
                                        CategoryFilterClickListener(
                                            this@CategoryActivity,
                                            1
                                        ), 404
                                    )
                                )

                                tvReset.setOnClickListener(
                                    IMQAOnClickListener.newInstance(
                                        CategoryFilterClickListener(
                                            this@CategoryActivity,
                                            2
                                        ), 421
                                    )
                                )
                                tvSort.setOnClickListener(
                                    IMQAOnClickListener.newInstance(
                                        CategoryFilterClickListener(
                                            this@CategoryActivity,
                                            3
                                        ), 426
                                    )
                                )
                                // Each listener holds the filter object passed at bind time, so
                                // these must be rebound whenever the fields are reassigned, as
                                // happens in this branch.
                                bindFilterClick(brandFilter, tvBrand)
                                bindFilterClick(benefitFilter, tvBenefit)
                                bindFilterClick(functionFilter, tvFunction)
                                bindFilterClick(ingredientFilter, tvIngredient)
                                bindFilterClick(skinTypeFilter, tvSkinType)
                                bindFilterClick(spfFilter, tvSpf)
                                bindFilterClick(paFilter, tvPa)
                                lyColor.setOnClickListener(
                                    IMQAOnClickListener.newInstance(
                                        CategoryFilterClickListener(
                                            this@CategoryActivity,
                                            4
                                        ), 437
                                    )
                                )

                                tvPshop.setOnClickListener(
                                    IMQAOnClickListener.newInstance(
                                        CategoryFilterClickListener(
                                            this@CategoryActivity,
                                            5
                                        ), 441
                                    )
                                )

                                // Posts a CategoryScrollRunnable with argument 0 on the chip row,
                                // to run 100 ms later.
                                hzScroll.postDelayed(CategoryScrollRunnable(this@CategoryActivity, 0), 100)
                            }
                        }
                    }
                    // A first-page response scrolls to the top, resets paging and clears the list.
                    // The empty-list message is stored right after the clear, before products are
                    // added, so it is written on every first-page response.
                    if (offset == 0) {
                        goTop()
                        endlessScrollListener.resetState()
                        productSummaries.clear()
                        if (CommonUtil.isEmpty(productSummaries))
                        {
                        if (filterApplied)
                        {
                            PrefHelper.setStringPref(
                                mContext,
                                "PARAM_STR_NO_DATA",
                                getString(R.string.product_empty_filter)
                            )
                        }
                        else
                        {
                            PrefHelper.setStringPref(
                                mContext,
                                "PARAM_STR_NO_DATA",
                                getString(R.string.product_empty)
                            )
                        }
                            filterApplied = false
                        }
                    }
                    // Added for every page, so offset 0 leaves just this page while other offsets
                    // append to earlier pages.
                    productSummaries.addAll(onlineProdList.products)
                }
                viewProdList(productSummaries)
                dismissProgressDialog()
            }
        }))
        ApiCallQueue.getInstance().runNext()
    }

    /**
     * An empty profile opens the beauty-profile web page and loads nothing. Otherwise the profile
     * marks the My Skin chip, and stored attributes select matching chips and reload. With no
     * usable attributes, the list is cleared and shown empty, with the reset chip visible.
     * Exceptions are swallowed.
     */
    fun responseBeautyProfile(list: List<BeautyProfileItem?>?) {
        try {
            dismissProgressDialog()
            if (CommonUtil.isEmpty(list)) {
                NavigationUtils.moveToBeautyProfileWebPage(mContext)
                return
            }
            applyBeautyProfile(list)
            binding.filterView.lvMySkin.isSelected = true
            if (!CommonUtil.isEmpty(beautyProfileSubAttrs) || beautyProfileItem != null) {
                applyBeautyProfileSelection(beautyProfileSubAttrs, beautyProfileItem)
                loadProducts(0, true)
                return
            }
            goTop()
            endlessScrollListener.resetState()
            productSummaries.clear()
            binding.filterView.tvReset.visibility = View.VISIBLE
            viewProdList(productSummaries)
        } catch (e: Exception) {
        }
    }

    /**
     * Only closes the progress dialog; the list and filters stay as they were.
     */
    fun responseBeautyProfileFail(context: Context?) {
        dismissProgressDialog()
    }

    /**
     * Handles app-wide messages on the main thread: PiP on hides the floating event view and PiP
     * off shows it, while a close event hides it. The bottom-sheet dim message toggles the bottom
     * buttons, and move_tab closes this screen. The subscription is added to Disposables, and any
     * exception while subscribing is swallowed.
     */
    override fun subScripEvent() {
        super.subScripEvent()
        try {
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe { messageItem ->
                    if ("EVENT_ID_CHANGE_LOGIN" == messageItem.msg) {
                        changeLoginStatus = true
                    } else if ("bottom_sheet_dim_header" == messageItem.msg) {
                        floatingButtons.setBottomVisible(!messageItem.isType)
                    } else if ("EVENT_ID_SHOW_LIKE_PRODUCT_TOAST" == messageItem.msg) {
                        CommonUtil.showProductLikeToast(this@CategoryActivity)
                    } else if ("EVENT_ID_PIP_OFF".equals(messageItem.msg, true)) {
                        floatingButtons.setVisibleFloatingEventView(true)
                    } else if ("EVENT_ID_PIP_ON".equals(messageItem.msg, true)) {
                        floatingButtons.setVisibleFloatingEventView(false)
                    } else if ("EVENT_ID_CLOSE_FLOATING_EVENT" == messageItem.msg) {
                        floatingButtons.setVisibleFloatingEventView(false)
                    } else if ("move_tab" == messageItem.msg) {
                        finish()
                    }
                }
            Disposables.add(mSubscription)
        }catch (e :Exception){

        }
    }

     /**
      * Scans the whole list, so the last "DA" item and the last "CA" item win. A "CA" value code
      * of CA_0009, compared ignoring case, is rewritten to CA_0004 on the item object itself
      * before it is kept.
      */
     fun applyBeautyProfile(attrs: List<BeautyProfileItem?>?) {
        if (!CommonUtil.isEmpty(attrs)) {
            for (item in attrs!!) {
                if ("DA".equals(item?.memberAddAttrCode, true)) {
                    beautyProfileSubAttrs = item?.subAddAttrs
                } else if ("CA".equals(item?.memberAddAttrCode, true)) {
                    if ("CA_0009".equals(item?.memberAddAttrValCode, true)) {
                        item?.memberAddAttrValCode = "CA_0004"
                    }
                    beautyProfileItem = item
                }
            }

        }
    }

     /**
      * Selections are applied only to chips that are visible, so a filter missing from the
      * response is skipped.
      */
     fun applyBeautyProfileSelection(attrs: List<BeautyProfileItem_subAttr>?, profileItem: BeautyProfileItem?) {
        if (!CommonUtil.isEmpty(attrs)) {
            if (binding.filterView.tvFunction.visibility == View.VISIBLE) {
                ProdFilterHelper.getSetSelectedAttr(binding.filterView.tvFunction, functionFilter, attrs)
            }
        }

        if (profileItem != null) {
            if (binding.filterView.tvSkinType.visibility == View.VISIBLE) {
                ProdFilterHelper.getSetSelectedAttr(binding.filterView.tvSkinType, skinTypeFilter, profileItem)
            }
        }
    }

     /**
      * A new controller is built on binding.bs for each call. Id 4371 shows a single-choice list
      * preset to sortSelectedIndex, and 4373 and 4374 show a multi-choice grid. Any other id is
      * shown with no content set, and the listener gets each selected item.
      */
     fun showBottomSheet(
        id: Int,
        title: String,
        list: ArrayList<BottomSheetItem?>,
        listener: PopupListener?
    ) {
        val bottomSheet = BottomSheetController(mActivity, binding.bs,false)
        when(id) {
            4371 -> bottomSheet.setBottomTypeButtonList(4371, title, list, sortSelectedIndex)
            4373, 4374 -> bottomSheet.setBottomTypeButtonGridMultiChoice(
                id, title, list)

        }
        bottomSheet.setOnItemClickListener(listener)
        bottomSheet.show()
    }

     /**
      * selectedCategorySn is cleared, but setupCategoryTabs sets it again, to the category and
      * sub-category tab the user is on, whenever the global category list is non-empty. So -1
      * survives only with an empty list, and then no categorySn is sent.
      */
     fun refreshList(isProgress: Boolean) {
        filterList = null
        selectedCategorySn = -1L
        resetFilters()
        setupCategoryTabs()
        loadProducts(0, isProgress)
    }

     /**
      * Puts every chip back to its default label and unselected state, using the current filter
      * fields, and removes the color swatches added to lyColorAdd.
      */
     fun resetFilters() {
        sortSelectedIndex = 0
        if(HangulUtils.isEmpty(basicSortType))
            ProdFilterHelper.setResetSelectedAttr_DefaultValue(
                binding.filterView.tvSort,
                sortFilter
            )
        else {
            // With a basicSortType, the sort chip resets to that sort and the bottom sheet
            // preselects the index the helper returns.
            sortSelectedIndex = ProdFilterHelper.setResetSelectedAttr_DefaultValue(
                binding.filterView.tvSort,
                sortFilter,
                basicSortType
            )
        }
        ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvBrand, "브랜드", brandFilter)
        ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvBenefit, "혜택", benefitFilter)
        ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvFunction, "기능성", functionFilter)
        ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvIngredient, "성분", ingredientFilter)
        ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvSkinType, "피부타입", skinTypeFilter)
        ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvColor, "색상", colorFilter)

        ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvSpf, "SPF지수", spfFilter)
        ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvPa, "PA지수", paFilter)

        binding.filterView.lvMySkin.isSelected = false
        binding.filterView.tvPshop.isSelected = false
        binding.filterView.lyColorAdd.removeAllViews()
        binding.filterView.lyColor.isSelected = false

    }

     /**
      * The click goes through ClickDispatcher with code 18 and the given filter; a failure while
      * binding leaves the view's old listener in place.
      */
     fun bindFilterClick(filter: ProdFilter?, textView: TextView) {
        try {
            textView.setOnClickListener(IMQAOnClickListener.newInstance(ClickDispatcher(18, filter, this), 495))
        } catch (e: Exception) {

        }
    }

     /**
      * The header and its spacing decoration are added together when the first products arrive and
      * removed together when the list empties. headersCount 0 or 1 keeps this from running twice,
      * and the new data reaches the adapter in a post to the list.
      */
     fun viewProdList(onlineProdSummaryList: List<Product>) {
        if (!CommonUtil.isEmpty(onlineProdSummaryList)) {
            if (binding.recyclerList.headersCount == 0) {
                binding.recyclerList.addItemDecoration(SpacingItemDecoration(2, DisplayUtils.convertDpToPixel(mContext, 4),
                    DisplayUtils.convertDpToPixel(mContext, 20), true, true))
                binding.recyclerList.addHeaderView(headerView)
            }

            // The total-count row shows only when the server reported more than 0 products.
            if (totalCount > 0) {
                totalCountLayout?.visibility = View.VISIBLE
                totalCountText?.text = CommonUtil.Comma(totalCount.toDouble())

            } else {
                totalCountLayout?.visibility = View.GONE
            }

        } else {
            if (binding.recyclerList.headersCount == 1) {
                binding.recyclerList.removeItemDecorationAt(0)
                binding.recyclerList.removeHeaderView(0)
            }
        }
        try {
            binding.recyclerList.post { productListAdapter.setListData(onlineProdSummaryList, productListAdapter.productType, productListAdapter.compactLayout) }
        } catch (e: Exception) {}
    }


     fun setCartBadgeVisible(visible: Boolean) {
        if (visible) {
            binding.topView.cartBadgeIcon.visibility = View.VISIBLE
        } else {
            binding.topView.cartBadgeIcon.visibility = View.GONE
        }
    }

     /**
      * Returns 1 once the list has scrolled past the height stored in initData, else 0: with
      * listHeight 1500 and a scroll offset of 2000 it returns 1.
      */
     val listPosition: Int
        get() {
            val recyclerViewHeight: Int = listHeight
            val scrollHeight: Int = binding.recyclerList.computeVerticalScrollOffset()
            return if (recyclerViewHeight < scrollHeight) {
                1
            } else {
                0
            }
        }

    private var listHeight = 0

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A null corner hides the event view. Once the banner loads, it stays hidden while PiP is on.
     * Tapping it sends a tag and opens the corner's link, and closing it hides the view and
     * records a hide-for-today setting. Exceptions are swallowed.
     */
    fun setupFloatingEvent(corner: DisplayCorner?) {
        try {
            if (corner == null) {
                floatingButtons.setVisibleFloatingEventView(false)
                return
            }

            val floatingEvent = binding.lyFloatingButton.floatingEventView
            floatingEvent.onLoaded = { isLoad ->
                if(PrefHelper.isPip(mContext)) {
                    floatingButtons.setVisibleFloatingEventView(false)
                }
                else {
                    floatingButtons.setVisibleFloatingEventView(isLoad)
                }
            }
            floatingEvent.onClickIcon = {
                sendCategoryTagging("카테고리_플로팅배너", corner.subText)
                NavigationUtils.moveToWebPage(mContext, corner.linkUrl)
            }
            floatingEvent.onClickClose = {
                floatingButtons.setVisibleFloatingEventView(false)
                FloatingEventHelper.setHideFloatingToday(floatingEvent.context)

            }
            floatingEvent.start(corner)

        } catch (e: Exception) {

        }
    }
}
