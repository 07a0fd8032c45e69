/*
 * Runs the product search result screen. It reads the keyword, origin and search type from the
 * launch intent, sends page requests built from the selected category, filters and page index, and
 * turns each result into a two-column product grid with a count header, filter bar, category tabs,
 * brand header and footer. Page 0 clears the shared onlineProdSummaryList and the scroll state,
 * and higher pages append to it. Category and filter actions set isCategoryChanged, isFilterReset
 * and isFilterRefreshing, and the next page 0 reads them to decide whether a recommendation row is
 * inserted and which empty message is stored. Requests, responses and like calls are started as
 * coroutines whose handler classes call back into the public methods here.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elvelia.and.base.tracker.AmoreTracker
import com.elvelia.and.base.tracker.builder.SearchResultBuilder
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.OnlineProdList
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem_subAttr
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager
import com.alvobex.amorepacificmall.app.screen.view.dialog.CommonDlgAct
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView
import com.alvobex.amorepacificmall.data.model.SearchResultBuilder.SearchType
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.ActivitySearchDetailBinding
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.HangulUtils
import app.util2.ImageUtils
import app.util2.ProdFilterHelper
import app.util2.AppLog
import app.util2.UserSessionHelper
import app.sale.model.RecommendProduct
import app.search3.ProductSearchResult
import app.search3.PromotionLink
import app.home3.Category
import app.brand.model.BrandStoryCard
import app.filter.FilterMapBuilder
import app.analytics.EventTracker
import app.analytics.ScreenTracker
import app.analytics.SearchTracking
import app.prefs.PrefHelper
import app.feed.ValnoRenAdapter
import app.feed.ClickDispatcher
import app.bottomsheet.BottomSheetItem
import app.feed.ProductAdapter
import app.history2.HistoryRepository
import app.like.LikeResponse
import app.model2.ListItem
import app.util.toVisible
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import app.data.EventBus
import app.data.MessageItem
import app.data.Disposables
import app.search2.SearchDetailClickListener
import app.search2.SearchTextWatcher
import app.search2.SearchDetailSpanSizeLookup
import app.search2.SearchDetailScrollListener
import app.search2.InitializeObserverCoroutine
import app.search2.likeRequestJob
import app.search2.productListRequestJob
import app.search2.BeautyProfileResponseHandler
import app.search2.LikeDataResponseHandler
import app.search2.ProductListResponseHandler
import app.search2.MultiChoiceFilterListener
import app.search2.CategoryTabListener
import app.search2.CategoryTabClickListener
import app.search2.RecommendProductCoroutine
import app.search2.PshopFilterListener
import app.search2.SearchDetailTask
import app.search2.SearchResultsRunnable
import app.ui.decor.SpaceItemDecoration
import app.ui.decor.GridSpacingDecoration
import app.filter.listener.PopupListener
import app.filter.listener.FloatingListener

/**
 * The activity is also the pull-to-refresh listener, the touch listener of the result list and the
 * floating button listener. Its onClick override serves the top bar buttons that initData
 * registers with setOnClickListener(this).
 */
@AndroidEntryPoint
class SearchDetailActivity : Hilt_SearchDetailActivity(),
    PullToRefreshView.RefreshListener,
    View.OnTouchListener,
    FloatingListener {

    companion object {
        /**
         * Page 0 is the first page. Every path that receives index 0 scrolls back to the header,
         * resets the endless scroll state and clears the accumulated list before adding items,
         * while any higher index appends.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }

    // 전역변수 선언
    lateinit var binding: ActivitySearchDetailBinding

    /**
     * Serves the keyword shortcut request made on the first resume and again after a login change
     * event.
     */
    val viewModel: SearchViewModel by viewModels()

    val valnoRenViewModel: ValnoRenViewModel by viewModels()

    /**
     * Header row with the total product count. It is shown when totalCount is above 0 and hidden
     * for a zero total or a null result.
     */
    var totalCountLayout: View? = null

    /**
     * Cached from the first result that carried them. While these are non-empty,
     * setProductListView skips rebuilding the filter bar and first-level tabs. The search button
     * sets both to null, which forces a rebuild on the next result.
     */
    var filterList: List<ProdFilter>? = null
    var categoryList: List<Category>? = null

    /**
     * isCategoryChanged is set by every category tap, and isFilterReset by
     * selectAllSortFilter(false). Both are read when page 0 arrives to choose the product merge
     * rule and the empty message. When isFilterRefreshing is true together with isFilterReset,
     * page 0 still gets the recommendation row. resetFilterSelections clears the last two, and an
     * empty result clears all three.
     */
    var isCategoryChanged = false
    var isFilterReset = false
    var isFilterRefreshing = false


    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Comes from the intent, may have its spaces removed by setSearchKeywordView, and is replaced
     * by each result's keyword in setResultView. It is sent with every product request.
     */
    var searchKeyword: String? = null
    var fromView: String? = null
    /**
     * Index into SearchType used for tracking, or -1 when the intent has none. It is ignored in
     * favour of a fixed barcode label when isBarcode is true.
     */
    var searchType = -1

    // 바코드 스캔화면에서 실행된경우
    var isBarcode: Boolean = false

    /**
     * isFirstResume makes the first onResume request the keyword shortcut. needsRefreshOnResume is
     * set by the login-change event and makes the next resume request it once more.
     */
    private var isFirstResume = true
    private var needsRefreshOnResume: Boolean = false
    /**
     * Keeps setSearchKeywordView, which runs for every first page, from stripping a further
     * character from a hash keyword.
     */
    private var isHashKeywordTrimmed: Boolean = false

    /**
     * Created in initData from gridLayoutManager and reset on every page 0, so that paging
     * restarts from the first page.
     */
    lateinit var endlessScrollListener: SearchDetailScrollListener
    var subCategoryList: ArrayList<Category> = ArrayList()
    /**
     * Display category sn sent with each request. -1 means no first-level category is chosen;
     * tapping the first tab while the second row is expanded, or pressing the search button,
     * restores it.
     */
    var selectedCategorySn: Long = -1

    /**
     * Holds the filter groups and their current selections. requestProductList builds the request
     * map from it, and the filter text views are labelled from it.
     */
    val searchFilterHolder = FilterMapBuilder()

    /**
     * Selected row for the 4371 list sheet. It returns to 0 whenever filter selections are reset.
     */
    var bottomSheetSelectedIndex: Int = 0
    /**
     * Filled by setBeautyProfileFilterData: the sub attributes of the DA entry and the whole CA
     * entry.
     */
    var beautyProfileSubAttrs: List<BeautyProfileItem_subAttr>? = null
    var beautyProfileItem: BeautyProfileItem? = null

    /**
     * Footer views are looked up in initData. The recommendation views are lateinit and are read
     * with !!, so a footer layout without those ids fails as soon as the screen starts.
     */
    var noDataLayout: View? = null
    var relatedKeywordLayout: LinearLayout? = null
    var relatedChipFirst: Chip? = null
    var relatedChipSecond: Chip? = null
    var relatedChipThird: Chip? = null
    var searchHintHolder: HistoryRepository? = null

    lateinit var recommendLayout: View
    lateinit var recommendTitleView: TextView
    lateinit var rvRecommendProduct: RecyclerView
    var recommendProductAdapter: ProductAdapter? = null

    /**
     * Keyword of the previous result, saved just before searchKeyword is overwritten. Tracking
     * reports both keywords and whether they differ.
     */
    var previousKeyword: String? = null

    var productAdapter: ValnoRenAdapter? = null
    /**
     * Products of all loaded pages in display order. Page 0 clears it and later pages append to
     * it. Tracking and the footer runnable also read it.
     */
    val onlineProdSummaryList: ArrayList<RecommendProduct> = ArrayList()

    /**
     * Total from the latest result. It drives the count header, the Y/N result flag in tracking
     * and whether products are added to the detail event.
     */
    var totalCount = 0
    var gridLayoutManager: CustomGridLayoutManager? = null

    private var totalCountView: TextView? = null
    /**
     * Page of the last request. It is stored before the filter map is built so that the map
     * carries it.
     */
    var pageIndex = DEFAULT_PAGE_INDEX

    /**
     * Builds a target URL from the hint type's position in search_hint_type and the shortcut's
     * ids. Position 0 uses linkUrl as is, positions 1 to 3 append an sn to the matching entry of
     * search_hint_url, and any other position, including a type not found (-1), yields "". For
     * example, position 2 with onlineProdSn 123 gives hintUrls[2] + "123".
     */
    fun goShortCut(type: String?, shortcut: PromotionLink) {
        val hintTypes = resources.getStringArray(R.array.search_hint_type)
        val index = hintTypes.indexOf(type)
        val subSn: String
        val sn: String
        when (index) {
            1 -> {
                sn = shortcut.planDisplaySn.toString()
                subSn = ""
            }
            2 -> {
                sn = shortcut.onlineProdSn.toString()
                subSn = ""
            }
            // Position 3 uses magazineSn in two places: hintUrls[3] + sn + hintUrls[4] + sn.
            // search_hint_url therefore needs at least five entries.
            3 -> {
                subSn = shortcut.magazineSn.toString()
                sn = shortcut.magazineSn.toString()
            }
            else -> {
                subSn = ""
                sn = ""
            }
        }
        val hintUrls = resources.getStringArray(R.array.search_hint_url)
        // An empty sn only happens for position 0 or an unmatched type. Position 0 falls back to
        // linkUrl and the rest to "".
        val url: String = if (TextUtils.isEmpty(sn)) {
            (if (index == 0) shortcut.linkUrl else "")!!
        } else if (index == 3) {
            hintUrls[index] + subSn + hintUrls[index + 1] + sn
        } else {
            hintUrls[index] + sn
        }
        // For the restricted display path, a logged-out user is sent to login and a logged-in user
        // without access gets a one-button notice. In both cases the activity stays open; only an
        // allowed navigation finishes it.
        if (NavigationUtils.isContainsUrl(url, "/display/pacificShop")
            && !UserSessionHelper.enablePacificShop(mContext)
        ) {
            if (!PrefHelper.getBooleanPref(mContext, "is_login", false)) {
                NavigationUtils.moveToLoginPage(mContext)
            } else {
                CommonDlgAct.showCommonDlgOneBtnFlag(
                    mContext,
                    "",
                    resources.getString(R.string.employ_noti_msg),
                    resources.getString(R.string.str_confirm),
                    40,
                    "BLOCK"
                )
            }
        } else {
            NavigationUtils.moveToPage(mContext, url)
            finish()
        }
    }

    /**
     * Tab position 0 is the "전체" entry added in front of the categories, so position n maps to
     * the (n - 1)th non-null category that has a name, matching how the tabs are built.
     */
    fun onClickCategory(position: Int, categories: List<Category>?) {
        // A position above 0 opens the second-level tabs for that category, and 0 collapses them.
        // Any other value leaves category state alone but still reaches the reset and reload at
        // the end.
        if (position > 0) {
            if (categories != null) {
                val category: Category? = categories.filter { it?.name != null }[position - 1]
                if (category != null) {
                    val displayCategorySn = category.displayCategorySn
                    try {
                        selectedCategorySn = displayCategorySn
                        // Cleared first so that a category without a matching entry leaves no
                        // stale second-level items. The loop matches by displayCategorySn and
                        // copies that entry's children.
                        subCategoryList = ArrayList()
                        for (item in categories) {
                            if (item != null && displayCategorySn == item.displayCategorySn) {
                                subCategoryList = ArrayList(item.children)
                                break
                            }
                        }
                        if (!binding.headerView.lyCategory.expand2depthCategory.isExpanded) {
                            binding.headerView.lyCategory.expand2depthCategory.expand()
                        }
                        val tabItems = ArrayList<String>()
                        tabItems.add("전체")
                        for (subCategory in subCategoryList) {
                            tabItems.add(subCategory.name)
                        }
                        // Selection moves to 0 before the items are replaced, so the second row
                        // starts on "전체" for each new first-level category. Its click listener
                        // carries the parent sn.
                        binding.headerView.lyCategory.tab2depth.setSelection(0)
                        binding.headerView.lyCategory.tab2depth.setTabItems(tabItems)
                        binding.headerView.lyCategory.tab2depth.setOnTabItemClickListener(
                            CategoryTabClickListener(this, displayCategorySn)
                        )
                    } catch (ignored: java.lang.Exception) {
                    }
                }
            }
        } else if (position == 0) {
            // The row is collapsed, and selectedCategorySn cleared to -1, only when it is
            // currently expanded.
            if (binding.headerView.lyCategory.expand2depthCategory.isExpanded) {
                binding.headerView.lyCategory.expand2depthCategory.collapse()
                selectedCategorySn = -1
            }
        }
        // Every category tap ends here. Filters are reset, and isCategoryChanged makes page 0 add
        // plain products with no recommendation row, or the plain no-product message if empty.
        // Page 0 is then requested with the progress dialog.
        resetFilterSelections()
        isCategoryChanged = true
        requestProductList(DEFAULT_PAGE_INDEX, true)
    }

    fun requestLike(product: RecommendProduct?) {
        if (product != null) {
            // The like call runs on a new IO scope that is not tied to the activity lifecycle. A
            // null product is ignored.
            CoroutineScope(Dispatchers.IO).launch { likeRequestJob(this@SearchDetailActivity, product) }
        }
    }

    fun responseBeautyProfile(list: List<BeautyProfileItem?>?) {
        // Runs on lifecycleScope, so the work stops if the activity is destroyed first.
        lifecycleScope.launch { BeautyProfileResponseHandler(this@SearchDetailActivity, list).handle() }
    }

    fun responseBeautyProfileFail() {
        // On failure only the progress dialog is closed. The profile fields keep their previous
        // values.
        dismissProgressDialog()
    }

    fun responseLikeData(likeResult: LikeResponse?) {
        // Like results are handled on a Main dispatcher scope rather than lifecycleScope.
        CoroutineScope(Dispatchers.Main).launch { LikeDataResponseHandler(likeResult, this@SearchDetailActivity).handle() }
    }

    fun responseProductList(result: ProductSearchResult?) {
        try {
            // The try covers only starting the coroutine; exceptions inside the handler are not
            // caught here.
            lifecycleScope.launch { ProductListResponseHandler(this@SearchDetailActivity, result).handle() }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Maps the filter's value key to a tracking action. colorChips and unknown keys send an empty
     * action, and the shop filter key also replaces the label with "선택".
     */
    fun sendTrackDataMultiChoiceFilter(filter: ProdFilter, selectedName: String?) {
        var label = selectedName
        val action = when (filter.value) {
            "ingredients" -> "검색_결과_필터상세_성분"
            "spfList" -> "검색_결과_필터상세_SPF지수"
            "paList" -> "검색_결과_필터상세_PA지수 "
            "brandSns" -> "검색_결과_필터상세_브랜드"
            "skinConcernTypes" -> "검색_결과_필터상세_기능성"
            "colorChips" -> ""
            "benefits" -> "검색_결과_필터상세_혜택"
            "pacificShop" -> {
                label = "선택"
                "검색_결과_필터상세_퍼시픽샵"
            }
            "skinTypes" -> "검색_결과_필터상세_피부타입"
            else -> ""
        }
        // Tracking errors are swallowed, so a filter choice never fails because of analytics.
        try {
            EventTracker.sendApClick("검색", "검색", action, label)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Scans every entry, so a later DA or CA entry overwrites an earlier one. A null or empty list
     * leaves both fields as they were.
     */
    fun setBeautyProfileFilterData(list: List<BeautyProfileItem?>?) {
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                if ("DA".equals(item?.memberAddAttrCode, ignoreCase = true)) {
                    beautyProfileSubAttrs = item?.subAddAttrs
                    continue
                }
                if ("CA".equals(item?.memberAddAttrCode, ignoreCase = true)) {
                    // CA_0009 is rewritten to CA_0004 on the item object itself before it is kept,
                    // so the element in the caller's list carries the new code too.
                    if ("CA_0009".equals(item?.memberAddAttrValCode, ignoreCase = true) && item != null) {
                        item.memberAddAttrValCode = "CA_0004"
                    }
                    beautyProfileItem = item
                }
            }
        }
    }

    /**
     * Marks profile values as selected only on filter views that are currently visible, that is,
     * groups found non-empty when the filter bar was built. An empty sub-attribute list or a null
     * item skips its group.
     */
    fun setBeautyProfileFilterView(list: List<BeautyProfileItem_subAttr>?, item: BeautyProfileItem?) {
        val isEmpty = CommonUtil.isEmpty(list)
        if (!isEmpty) {
            if (binding.filterView.tvFunction.visibility == View.VISIBLE) {
                ProdFilterHelper.getSetSelectedAttr(
                    binding.filterView.tvFunction,
                    searchFilterHolder.skinConcern,
                    list
                )
            }
        }
        if (item != null) {
            if (binding.filterView.tvSkinType.visibility == View.VISIBLE) {
                ProdFilterHelper.getSetSelectedAttr(
                    binding.filterView.tvSkinType,
                    searchFilterHolder.skinType,
                    item
                )
            }
        }
    }

    fun initRecommendList(list: OnlineProdList) {
        // The adapter receives the products both in its constructor and through setListData. Its
        // like clicks go to a handler bound to this activity.
        recommendProductAdapter = ProductAdapter(mContext, list.products, true).apply {
            likeClick = RecommendProductCoroutine.RecommendLikeHandler(this@SearchDetailActivity)
            setListData(list.products)
        }
        rvRecommendProduct.adapter = recommendProductAdapter
    }

    fun setRecommendProductView(list: OnlineProdList?) {
        try {
            // Runs synchronously on the calling thread, and any exception is swallowed.
            RecommendProductCoroutine(list, this).run()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Turns one result into views for the given page. With a result it fills the list, footer and
     * brand header, and on page 0 also tracks and refreshes the search field. A null result clears
     * state only on page 0, hides the count header and posts an empty footer.
     */
    fun setResultView(result: ProductSearchResult?, index: Int) {
        if (result != null) {
            try {
                // Order matters here. previousKeyword must be saved before searchKeyword changes,
                // and tracking runs after setProductListView so that it sees the new totalCount
                // and list.
                previousKeyword = searchKeyword
                searchKeyword = result.keyword
                setProductListView(index, result)
                setResultFooterView(onlineProdSummaryList, result.relatedKeywords, result.closedBrand)
                if (index == 0) {
                    trackSearchResults()
                    setSearchKeywordView()
                }
                updateBrandHeader(result.brand)
            } catch (ignored: java.lang.Exception) {
            }
        } else {
            // A null result on page 0 is still tracked, with the list already cleared and
            // totalCount unchanged from the last result.
            if (index == 0) {
                goTop()
                endlessScrollListener.resetState()
                onlineProdSummaryList.clear()
                trackSearchResults()
            }
            totalCountLayout?.visibility = View.GONE
            setResultFooterView(onlineProdSummaryList, null, false)
        }
    }

    // 상품이 10개 이상이면 9번째 위치에 추천상품 영역을 넣는다
    private fun getProductsWithRecommend(result: ProductSearchResult): List<RecommendProduct>? {
        // Returns null when there are no products. A recommendation row is built only when
        // recommendProducts is non-empty, and inserted only when there are at least 10 products.
        // For example, 12 products put the row 9th of 13 items, while 9 products leave the list
        // unchanged.
        if (CommonUtil.isEmpty(result.onlineProducts)) {
            return null
        }
        val onlineProducts = result.onlineProducts
        if (!CommonUtil.isEmpty(result.recommendProducts)) {
            val recommendItem = RecommendProduct()
            recommendItem.setDataType("type_list_recommend_data")
            recommendItem.setExtendData(ListItem(201, "SEARCH RECOMMEND", result.recommendProducts))
            if (onlineProducts.size >= 10) {
                // Inserts into the result's own list, so result.onlineProducts also grows by one.
                onlineProducts.add(8, recommendItem)
            }
        }
        return onlineProducts
    }

    /**
     * Sets the count header, builds the filter bar and first-level tabs only while their cached
     * lists are empty and the total is above 0, then merges the page into onlineProdSummaryList.
     */
    fun setProductListView(index: Int, result: ProductSearchResult) {
        totalCount = result.totalCount
        if (totalCount > 0) {
            totalCountLayout?.visibility = View.VISIBLE
            totalCountView?.text = CommonUtil.Comma(totalCount)
            // Filter bar setup: it adds sort types, loads the groups into searchFilterHolder,
            // hides every group without values, resets selections, wires the clicks and posts
            // SearchDetailTask code 0 to the scroll row after 100 ms.
            if (CommonUtil.isEmpty(filterList)) {
                val filters = result.filters
                filterList = filters
                try {
                    if (filters == null) {
                        binding.filterView.lyFilter.visibility = View.GONE
                    } else {
                        binding.filterView.lyFilter.visibility = View.VISIBLE
                        ProdFilterHelper.setAddSortTypeList(filters, "Search")
                        searchFilterHolder.setFilterData(filters, PshopFilterListener(this))
                        binding.filterView.tvReset.visibility = View.GONE
                        ProdFilterHelper.setFilterVisibleAndGone(
                            ProdFilterHelper.isEmpty(searchFilterHolder.sortType),
                            binding.filterView.tvSort
                        )
                        ProdFilterHelper.setFilterVisibleAndGone(
                            ProdFilterHelper.isEmpty(searchFilterHolder.brandSns),
                            binding.filterView.tvBrand
                        )
                        ProdFilterHelper.setFilterVisibleAndGone(
                            ProdFilterHelper.isEmpty(searchFilterHolder.benefits),
                            binding.filterView.tvBenefit
                        )
                        ProdFilterHelper.setFilterVisibleAndGone(
                            ProdFilterHelper.isEmpty(searchFilterHolder.colorChips),
                            binding.filterView.lyColor
                        )
                        ProdFilterHelper.setFilterVisibleAndGone(
                            ProdFilterHelper.isEmpty(searchFilterHolder.skinConcern),
                            binding.filterView.tvFunction
                        )
                        ProdFilterHelper.setFilterVisibleAndGone(
                            ProdFilterHelper.isEmpty(searchFilterHolder.ingredients),
                            binding.filterView.tvIngredient
                        )
                        ProdFilterHelper.setFilterVisibleAndGone(
                            ProdFilterHelper.isEmpty(searchFilterHolder.skinType),
                            binding.filterView.tvSkinType
                        )
                        ProdFilterHelper.setFilterVisibleAndGone(
                            ProdFilterHelper.isEmpty(searchFilterHolder.spfList),
                            binding.filterView.tvSpf
                        )
                        ProdFilterHelper.setFilterVisibleAndGone(
                            ProdFilterHelper.isEmpty(searchFilterHolder.paList),
                            binding.filterView.tvPa
                        )
                        // The reset runs after setFilterData so the defaults come from the new
                        // groups. It also clears isFilterReset and isFilterRefreshing before the
                        // merge below reads them.
                        resetFilterSelections()
                        setFilterClickListeners()
                        binding.filterView.hzScroll.postDelayed(SearchDetailTask(this, 0), 100)
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }
            // The tabs are "전체" followed by every non-null category that has a name, which is the
            // same filtering onClickCategory uses to map a position back to a category. The
            // listener is set even when no tabs were added.
            if (CommonUtil.isEmpty(categoryList)) {
                val categories = result.categories
                categoryList = categories
                if (!CommonUtil.isEmpty(categories)) {
                    binding.headerView.lyCategory.expandCategory.expand()
                    val tabItems = ArrayList<String>()
                    tabItems.add("전체")
                    if (categories != null) {
                        for (category in categories) {
                            if (category != null) {
                                val name = category.name
                                if (name != null) {
                                    tabItems.add(name)
                                }
                            }
                        }
                    }
                    binding.headerView.lyCategory.tab1depth.setTabItems(tabItems)
                }
                binding.headerView.lyCategory.tab1depth.setOnTabItemClickListener(
                    CategoryTabListener(this, categories)
                )
            }
        } else {
            totalCountLayout?.visibility = View.GONE
        }
        // The page-0 reset happens after the header work and before any products are added, so the
        // new list never mixes with the old one.
        if (index == 0) {
            goTop()
            endlessScrollListener.resetState()
            onlineProdSummaryList.clear()
        }
        // Page 0 merge rules: with no category change and no filter reset, products get the
        // recommendation row. With a filter reset that is refreshing and no category change, they
        // also get the row. In every other case plain products are added. Pages above 0 always
        // append plain products.
        if (!CommonUtil.isEmpty(result.onlineProducts)) {
            if (index == 0) {
                val categoryChanged = isCategoryChanged
                if (!categoryChanged && !isFilterReset) {
                    val products = getProductsWithRecommend(result)
                    if (products != null) {
                        onlineProdSummaryList.addAll(products)
                    }
                } else if (isFilterReset && isFilterRefreshing && !categoryChanged) {
                    val products = getProductsWithRecommend(result)
                    if (products != null) {
                        onlineProdSummaryList.addAll(products)
                    }
                } else {
                    onlineProdSummaryList.addAll(result.onlineProducts)
                }
            } else {
                onlineProdSummaryList.addAll(result.onlineProducts)
            }
        }
    }

    /**
     * Returns every filter view to its default label and unselected state, clears the added color
     * chips, sets the sheet index to 0 and clears isFilterReset and isFilterRefreshing;
     * isCategoryChanged is left alone. An exception skips the remaining steps.
     */
    fun resetFilterSelections() {
        try {
            bottomSheetSelectedIndex = 0
            ProdFilterHelper.setResetSelectedAttr_DefaultValue(binding.filterView.tvSort, searchFilterHolder.sortType)
            ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvBrand, "브랜드", searchFilterHolder.brandSns)
            ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvBenefit, "혜택", searchFilterHolder.benefits)
            ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvFunction, "기능성", searchFilterHolder.skinConcern)
            ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvIngredient, "성분", searchFilterHolder.ingredients)
            ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvSkinType, "피부타입", searchFilterHolder.skinType)
            ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvColor, "색상", searchFilterHolder.colorChips)
            ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvSpf, "SPF지수", searchFilterHolder.spfList)
            ProdFilterHelper.setResetSelectedAttr(binding.filterView.tvPa, "PA지수", searchFilterHolder.paList)
            binding.filterView.lvMySkin.isSelected = false
            binding.filterView.tvPshop.isSelected = false
            binding.filterView.lyColorAdd.removeAllViews()
            binding.filterView.lyColor.isSelected = false
            isFilterReset = false
            isFilterRefreshing = false
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Uses view type 11 for an empty list and 13 otherwise, stores the empty message for an empty
     * list, and posts SearchResultsRunnable to the list so the footer work runs on a later
     * main-thread turn.
     */
    fun setResultFooterView(list: List<RecommendProduct>, relatedKeywords: List<String>?, isClosedBrand: Boolean) {
        try {
            // Reset button visibility is refreshed first because it decides whether the keyword
            // appears in the empty message.
            updateResetButtonVisibility()
            val isResetVisible = binding.filterView.tvReset.visibility == View.VISIBLE
            var keyword: String? = ""
            val viewType: Int
            if (CommonUtil.isEmpty(list)) {
                // Empty message priority: a category change gives the plain no-product text, a
                // filter reset gives the filter text, and otherwise the keyword text is used,
                // shortened with limit 8. The keyword is blanked when a filter is selected or it
                // is empty, which gives the generic message.
                if (isCategoryChanged) {
                    showEmptyMessage(searchKeyword, "", true, isClosedBrand, false)
                } else if (isFilterReset) {
                    showEmptyMessage(searchKeyword, "", false, isClosedBrand, true)
                } else {
                    keyword = searchKeyword
                    try {
                        keyword = CommonUtil.getShortenKeyword(keyword, 8)
                        if (isResetVisible || TextUtils.isEmpty(keyword)) {
                            keyword = ""
                        }
                    } catch (e: Exception) {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    showEmptyMessage(searchKeyword, keyword, false, isClosedBrand, false)
                }
                // The flags are cleared only after an empty list, so through non-empty pages they
                // last until the next reset.
                isCategoryChanged = false
                isFilterReset = false
                isFilterRefreshing = false
                viewType = 11
            } else {
                viewType = 13
            }
            // keyword stays "" for a non-empty list.
            binding.recyclerList.post(SearchResultsRunnable(relatedKeywords, this, list, viewType, keyword))
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * The status bar is set before inflation. binding is assigned here, and every other method
     * reads it without checks.
     */
    override fun initContentView() {
        GlobalApplication.setFullScreenStatusBarColor(mActivity, true)
        binding = ActivitySearchDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Wires the screen in order: count header, top bar, cart badge, grid, spacing, footer,
     * recommendation strip, adapter and floating button, then starts the observer coroutine.
     */
    override fun initData() {
        ScreenTracker.sendScreenView("검색_결과", "SEARCH_RESULT")

        binding.pullToRefresh.setOnRefreshListener(this)

        // layout_search_detail_cnt : 상품 총개수 보여주는 레이아웃
        val totalProductCountHeaderView = LayoutInflater.from(
            mActivity
        ).inflate(R.layout.layout_search_detail_cnt, null)
        // The header is inflated with a null parent and added through the list's header API. Its
        // count views are kept for setProductListView.
        totalCountView = totalProductCountHeaderView.findViewById(R.id.tv_prd_total_cnt)
        totalCountLayout = totalProductCountHeaderView.findViewById(R.id.ly_total_cnt)
        binding.recyclerList.addHeaderView(totalProductCountHeaderView)

        // 탑뷰
        binding.topView.btnBack.setOnClickListener(this)
        binding.topView.headerCartButtonImageView.setOnClickListener(this)
        binding.topView.searchButtonTextDelImageView.setOnClickListener(this)
        binding.topView.searchButtonImageView.setOnClickListener(this)
        binding.topView.tvSearchHeaderSearchBar.setOnClickListener(
            IMQAOnClickListener.newInstance(
                SearchDetailClickListener(this, 0), 555))

        setSearchKeywordView()

        // The cart badge follows the stored count string: "3" shows the badge with "3", while "0"
        // or "" hides it. The !! and toInt require the pref to exist and to be numeric when it is
        // non-empty.
        val cartCount = PrefHelper.getStringPref("cart_cnt")!!
        if (cartCount.isNotEmpty()) {
            val cartCnt = cartCount.toInt()
            if (cartCnt > 0) {
                setCartBadgeVisible(true)
                binding.topView.cartBadgeIcon.text = cartCount
            } else {
                setCartBadgeVisible(false)
            }
        } else {
            setCartBadgeVisible(false)
        }

        binding.topView.tvSearchHeaderSearchBar.addTextChangedListener(SearchTextWatcher(this))

        // 필터
        binding.filterView.lyFilter.visibility = View.GONE


        // The top padding view gets the status bar height, so content sits below the full-screen
        // status bar set in initContentView.
        val prams = binding.vTopPadding.layoutParams
        prams.height = GlobalApplication.statusBarHeight(this)


        // Two-column grid whose span lookup, bound to this activity, decides each item's span.
        gridLayoutManager = CustomGridLayoutManager(
            mContext, 2).apply {
            spanSizeLookup = SearchDetailSpanSizeLookup(this@SearchDetailActivity)
        }
        binding.recyclerList.layoutManager = gridLayoutManager
        binding.recyclerList.setHasFixedSize(false)

        // Both spacing values are converted from dp to pixels for this device.
        binding.recyclerList.addItemDecoration(GridSpacingDecoration(DisplayUtils.convertDpToPixel(mContext, 4), DisplayUtils.convertDpToPixel(mContext, 20)))

        // With clipToPadding off, the 100 dp bottom padding leaves space after the last row while
        // items still scroll through the padding.
        binding.recyclerList.setClipToPadding(false)
        binding.recyclerList.setPadding(
            0,
            0,
            0,
            DisplayUtils.convertDpToPixel(mContext, 100)
        )

        // Change animations are disabled, so rebinding an item does not animate it.
        val itemAnimator = binding.recyclerList.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        // Needs gridLayoutManager created above. Clearing the listeners first leaves exactly one
        // endless scroll listener.
        endlessScrollListener = SearchDetailScrollListener(this, gridLayoutManager!!)

        binding.recyclerList.clearOnScrollListeners()
        binding.recyclerList.addOnScrollListener(endlessScrollListener)

        // 리스트 아래 영역 추가
        val footerView = LayoutInflater.from(mActivity).inflate(R.layout.activity_search_detail_footer, null)
        // The footer holds the no-data area, three related keyword chips and the recommendation
        // strip.
        binding.recyclerList.addFooterView(footerView)
        noDataLayout = footerView.findViewById(R.id.layout_nodata)
        relatedKeywordLayout = footerView.findViewById(R.id.ly_related_keyword)
        relatedChipFirst = footerView.findViewById(R.id.ch_keyword_01)
        relatedChipSecond = footerView.findViewById(R.id.ch_keyword_02)
        relatedChipThird = footerView.findViewById(R.id.ch_keyword_03)

        recommendLayout = footerView.findViewById<View>(R.id.ly_recommend)!!
        recommendTitleView = footerView.findViewById<TextView>(R.id.main_swipe_header_text)!!
        rvRecommendProduct = footerView.findViewById<RecyclerView>(R.id.rv_recent_prd)!!
        rvRecommendProduct.addItemDecoration(
            SpaceItemDecoration(
                DisplayUtils.convertDpToPixel(mContext, 20),
                DisplayUtils.convertDpToPixel(
                    mContext, 10
                )
            )
        )
        // The recommendation strip scrolls horizontally, with its own spacing and no change
        // animations.
        rvRecommendProduct.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val recommendItemAnimator = rvRecommendProduct.itemAnimator
        if (recommendItemAnimator is SimpleItemAnimator) {
            recommendItemAnimator.supportsChangeAnimations = false
        }

        // Stable ids let the adapter keep item identity across data updates.
        productAdapter = ValnoRenAdapter(mActivity).apply {
            setHasStableIds(true)
        }
        binding.recyclerList.adapter = productAdapter

        // Touches are only measured in onTouch and never consumed.
        binding.recyclerList.setOnTouchListener(this)

        // The floating button reacts to scrolling of the sticky layout and starts with its bottom
        // part visible.
        binding.searchDetailFloatingButton.setFloatingClickListener(this)
        binding.searchDetailFloatingButton.setFloatingScrollListener(this, binding.stickyLayout)
        binding.searchDetailFloatingButton.setBottomVisible(true)

        // Observers start last, after the adapter and views they update exist.
        lifecycleScope.launch { InitializeObserverCoroutine(this@SearchDetailActivity).initializeObserver() }

    }

    /**
     * Without extras, searchKeyword and fromView stay null and searchType stays -1.
     */
    override fun initParam() {
        super.initParam()
        val bundle = intent.extras
        if (bundle != null) {
            searchKeyword = bundle.getString("search_find_keyword")
            fromView = bundle.getString("search_from_view")
            searchType = bundle.getInt("search_find_type", -1)

            // Barcode mode is on only for this exact origin string. It keeps setSearchKeywordView
            // from writing into the field and changes the tracked search type label.
            isBarcode = fromView == "BARCODE_SCAN_ACTIVITY"
        }

    }


    /**
     * A non-empty keyword shows the chip as "#keyword", keeps the raw keyword as its tag and
     * passes it to a click dispatcher with code 20. For example, "toner" is shown as "#toner". An
     * empty keyword, or any exception, hides the chip.
     */
    fun setRelatedChip(chip: Chip?, keyword: String?) {
        try {
            if (!TextUtils.isEmpty(keyword)) {
                val strKeyword = String.format("%s%s", "#", keyword)
                chip?.visibility = View.VISIBLE
                chip?.text = strKeyword
                chip?.tag = keyword
                chip?.setOnClickListener(IMQAOnClickListener.newInstance(
                    ClickDispatcher(20, this, keyword), 1621))
            } else {
                chip?.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            if (chip != null) {
                try {
                    chip.visibility = View.GONE
                } catch (ignored: java.lang.Exception) {
                }
            }
        }
    }


    /**
     * The reset button is visible exactly when a filter view is selected. When nothing is
     * selected, isFilterReset is cleared as well.
     */
    fun updateResetButtonVisibility() {
        try {
            if (isAnyFilterSelected()) {
                binding.filterView.tvReset.visibility = View.VISIBLE
            } else {
                isFilterReset = false
                binding.filterView.tvReset.visibility = View.GONE
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Reads selection from the views' isSelected state, not from searchFilterHolder.
     */
    fun isAnyFilterSelected(): Boolean {
        return (binding.filterView.tvBrand.isSelected
                || binding.filterView.lvMySkin.isSelected
                || binding.filterView.tvBenefit.isSelected
                || binding.filterView.tvColor.isSelected
                || binding.filterView.tvFunction.isSelected
                || binding.filterView.tvIngredient.isSelected
                || binding.filterView.tvSkinType.isSelected
                || binding.filterView.tvSpf.isSelected
                || binding.filterView.tvPa.isSelected
                || binding.filterView.tvPshop.isSelected)
    }

    /**
     * Scrolls the sticky layout back to the header. Page 0 and the top button both use this;
     * errors are ignored.
     */
    fun goTop() {
        try {
            binding.stickyLayout.scrollToChild(binding.headerView.lyHeader)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Clears all three flags. Passing false then marks a filter reset, so the next empty page 0
     * shows the filter message and page 0 skips the recommendation row unless isFilterRefreshing
     * is also set.
     */
    fun selectAllSortFilter(isAll: Boolean) {
        isCategoryChanged = false
        isFilterReset = false
        isFilterRefreshing = false

        if (!isAll) {
            isFilterReset = true
        }

        try {
            EventTracker.sendApClick("검색", "검색", "검색_결과_정렬/필터 전체", "전체 ")
        } catch (ignored: java.lang.Exception) {
        }
    }


    /**
     * Opens a multi-choice sheet for one filter group, and does nothing for a null group. The
     * header is the group name followed by " 선택". The listener receives the text view, the group
     * and isSelectedFilter.
     */
    fun showFilterBottomSheet(isSelectedFilter: Boolean, prodFilter: ProdFilter?, textViewFilter: TextView) {
        if (prodFilter == null) return

        // 하위 필터 목록
        val prodSubFilterList: List<ProdSubFilter> = prodFilter.subFilter

        val firstFilterName = prodFilter.name
        val maxLength = 5
        var bottomType = 4374
        // More than five sub-filters select 4373, otherwise 4374. For example, 7 gives 4373 and 5
        // gives 4374; showBottomSheet shows both as a grid multi-choice.
        if (prodSubFilterList.size > maxLength) {
            bottomType = 4373
        }
        val header = StringBuilder().run {
            append(prodFilter.name).append(" 선택")
            toString()
        }
        val bottomSheetItems = ProdFilterHelper.makeBottomSheetList(prodSubFilterList)
        val listener = MultiChoiceFilterListener(textViewFilter, firstFilterName, prodSubFilterList,this,prodFilter,isSelectedFilter)
        showBottomSheet(bottomType, header, bottomSheetItems, listener)
    }

    /**
     * Back finishes and the cart button opens the cart. The search button starts the search afresh
     * with the current keyword. The delete button clears the field, opens the search page and
     * finishes.
     */
    override fun onClick(view: View) {
        val id = view.id

        if (id == R.id.btn_back) {
            finish()
        } else if (id == R.id.header_cart_button_image_view) {
            AppLog.d("Click Header Cart")
            NavigationUtils.moveToCartPage(this)
        } else if (id == R.id.search_button_image_view) {
            // 필터 정보 초기화
            filterList = null
            // With both lists null, the next result rebuilds the filter bar and first-level tabs.
            // The first tab is reselected, the second row collapsed and page 0 requested.
            categoryList = null
            resetFilterSelections()

            selectedCategorySn = -1
            binding.headerView.lyCategory.tab1depth.setSelection(0)
            if (binding.headerView.lyCategory.expand2depthCategory.isExpanded) {
                binding.headerView.lyCategory.expand2depthCategory.collapse()
            }

            requestProductList(DEFAULT_PAGE_INDEX, true)
        } else if (id == R.id.search_button_text_del_image_view) {
            binding.topView.tvSearchHeaderSearchBar.setText("")

            // The text is read after it was cleared, so the search page receives "".
            NavigationUtils.moveToSearchPage(
                mActivity,
                binding.topView.tvSearchHeaderSearchBar.text.toString(),
                false
            )
            finish()
        }

    }


    /**
     * Dismisses any open dialog before showing one, refreshes the reset button, records the page,
     * and builds the request map from category, page, shop toggle state and keyword. The map is
     * handed to the request job on lifecycleScope.
     */
    fun requestProductList(index: Int, isLoading: Boolean) {
        dismissProgressDialog()

        pageIndex = index
        updateResetButtonVisibility()

        if (isLoading) {
            showProgressDialog()
        }

        val category = selectedCategorySn
        val filterMap: HashMap<String, String> = searchFilterHolder.getSearchProductFilterMap(
            category,
            pageIndex,
            binding.filterView.tvPshop.isSelected,
            searchKeyword
        )

        try {
            lifecycleScope.launch { productListRequestJob(this@SearchDetailActivity, filterMap) }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Returns null when either keyword is empty, "Y" when they differ and "N" when they are equal.
     * For example, "toner" then "lotion" gives "Y", and a first search with no previousKeyword
     * gives null.
     */
    fun getKeywordChangedFlag(): String? {
        var changeYn: String? = null
        if (!HangulUtils.isEmpty(searchKeyword) && !HangulUtils.isEmpty(previousKeyword)) {
            changeYn = if (searchKeyword != previousKeyword) {
                "Y"
            } else {
                "N"
            }
        }
        return changeYn
    }

    /**
     * The progress dialog is shown before the request; the request goes through the view model
     * only for a non-null keyword.
     */
    fun requestKeywordShortcut() {
        showProgressDialog()
        searchKeyword?.let {
            viewModel.getKeywordShortcut( mContext, it)
        }
    }

    /**
     * Listens on the main thread. A login change defers a refresh to the next resume, a dim-header
     * event sets the floating bottom to the opposite of item.isType, move_tab finishes the screen,
     * and the two like events show toasts. The subscription is added to Disposables.
     */
    override fun subScripEvent() {
        super.subScripEvent()
        try {
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { item: MessageItem ->
                if ("EVENT_ID_CHANGE_LOGIN" == item.msg) {
                    needsRefreshOnResume = true
                }else if("bottom_sheet_dim_header" == item.msg) {
                    binding.searchDetailFloatingButton.setBottomVisible(item.isType.not())
                }else if ("move_tab" == item.msg) {
                    finish()
                } else if("EVENT_ID_SHOW_LIKE_PRODUCT_TOAST" == item.msg){
                    CommonUtil.showProductLikeToast(this)
                } else if("EVENT_ID_SHOW_LIKE_BRAND_TOAST" == item.msg){
                    CommonUtil.showBrandLikeToast(this)
                }


            }
            Disposables.add(mSubscription)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Called again for every first page. From the main screen the field shows the keyword as typed
     * while the search uses it without spaces, e.g. "red lip" is shown and "redlip" is sent. From
     * the hash screen the first character is dropped once, before both. A barcode search leaves the
     * field untouched.
     */
    fun setSearchKeywordView() {
        if (!TextUtils.isEmpty(searchKeyword)) {
            if (fromView == "MAIN_ACTIVITY") {
                binding.topView.tvSearchHeaderSearchBar.setText(searchKeyword)
                searchKeyword = searchKeyword?.replace(" ", "")
            } else if (fromView == "LIFE_HASH_ACTIVITY") {
                if (!isHashKeywordTrimmed) {
                    isHashKeywordTrimmed = true
                    searchKeyword = searchKeyword?.substring(1)
                }
                binding.topView.tvSearchHeaderSearchBar.setText(searchKeyword)
                searchKeyword = searchKeyword?.replace(" ", "")
            } else if (!isBarcode) {
                binding.topView.tvSearchHeaderSearchBar.setText(searchKeyword)
            }
            binding.topView.searchButtonTextDelImageView.visibility = View.VISIBLE
        }
    }

    /**
     * Chooses a message and stores it under PARAM_STR_NO_DATA instead of setting a view. Priority:
     * showNoData, then isFilter, then a non-empty officialName (closed brand or not), then the
     * default. If any lookup throws, the default product_search_empty is kept.
     */
    fun showEmptyMessage(
        keyword: String?,
        officialName: String?,
        showNoData: Boolean,
        isBrand: Boolean,
        isFilter: Boolean
    ) {

        var message = getString(R.string.product_search_empty)

        try {
            val template: String
            if (showNoData) {
                template = getString(R.string.product_empty)
            } else if (isFilter) {
                template = getString(R.string.product_empty_filter)
            } else if (!TextUtils.isEmpty(officialName)) {
                // For a closed brand, "은" is appended to officialName when the check on keyword
                // returns true, and "는" when it returns false or throws.
                template = if (isBrand) {
                    var isRemovable = false
                    try {
                        isRemovable = HangulUtils.isCompleteWordByJongsung(keyword)
                    } catch (ignored: java.lang.Exception) {
                    }

                    getString(R.string.product_search_empty_close_brand, officialName + if (isRemovable) "은" else "는")
                } else {
                    getString(R.string.product_search_empty_result, officialName)
                }
            } else {
                template = getString(R.string.product_search_empty)
            }
            message = template
        } catch (ignored: Exception) {
        }

        // onDestroy writes product_empty back to this same key.
        PrefHelper.setStringPref(mContext, "PARAM_STR_NO_DATA", message)
    }

    override fun enableRefresh(): Boolean {
        return true
    }

    /**
     * Reloads page 0 without the progress dialog and posts SearchDetailTask code 1 to the refresh
     * view after 1000 ms.
     */
    override fun onRefresh() {
        requestProductList(DEFAULT_PAGE_INDEX, false)
        binding.pullToRefresh.postDelayed(
            SearchDetailTask(this, 1),
            1000
        )
    }

    fun setCartBadgeVisible(flag: Boolean) {
        try {
            binding.topView.cartBadgeIcon.visibility = if (flag) View.VISIBLE else View.GONE
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Each lifecycle step is wrapped in start and end render calls around the super call.
     */
    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    /**
     * The cart badge is refreshed on every resume with the same rules as initData.
     */
    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()

        val cartCount = PrefHelper.getStringPref("cart_cnt")!!
        if (cartCount.isNotEmpty()) {
            val cartCnt = cartCount.toInt()
            if (cartCnt > 0) {
                setCartBadgeVisible(true)
                binding.topView.cartBadgeIcon.text = cartCount
            } else {
                setCartBadgeVisible(false)
            }
        } else {
            setCartBadgeVisible(false)
        }

        // The keyword shortcut is requested on the first resume and once after a login change;
        // other resumes reload nothing.
        if (isFirstResume) {
            isFirstResume = false
            requestKeywordShortcut()
        } else if (needsRefreshOnResume) {
            needsRefreshOnResume = false
            requestKeywordShortcut()
        }


        // The floating window is rebuilt on every resume before the render end call.
        MainMenuBuilder.makeFloatingPipWindow(this, true)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }


    override fun onDestroy() {
        super.onDestroy()
        dismissProgressDialog()
        // When the screen goes away, the shared key is reset to product_empty.
        PrefHelper.setStringPref(mContext, "PARAM_STR_NO_DATA", getString(R.string.product_empty))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    /**
     * Sends totals, both keywords, the search type label, the current list and the changed flag,
     * then the detail event. An exception is recorded to Crashlytics and skips the detail event.
     */
    fun trackSearchResults() {
        val changeYn = getKeywordChangedFlag()

        try {
            // For barcode searches the label is "바코드검색"; otherwise it is the name of the
            // SearchType at searchType.
            val searchShopType = if (isBarcode) "바코드검색" else SearchType.getSearchTypeByIndex(searchType).name
            SearchTracking.sendSearchResults(
                totalCount,
                previousKeyword,
                searchKeyword,
                searchShopType,
                onlineProdSummaryList,
                changeYn,
                "",
                ""
            )
            trackSearchResultDetail()
        } catch (e: Exception) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Builds the detail event with previousKeyword as the search term, dimension28 as the current
     * keyword and dimension29 as the changed flag. A build error aborts without sending.
     */
    fun trackSearchResultDetail() {
        val builder: SearchResultBuilder
        try {
            builder = SearchResultBuilder()
            builder
                .setTitle("검색")
                .setBreadCrumbTrail("검색")
                .setPageType("search")
                .setSearchTerm(previousKeyword)
                .addDimension("dimension28", searchKeyword)
                .addDimension("dimension29", getKeywordChangedFlag())
                .setSearchResult(if (totalCount > 0) "Y" else "N")
                .setSearchResultCount(totalCount)
                .setSearchType(
                    if (isBarcode) {
                        "바코드검색"
                    } else {
                        SearchType.getSearchTypeByIndex(searchType).name
                    }
                )
        } catch (e: Exception) {
            AppLog.e(e)
            return
        }

        // Products are added only for a positive total, and a failure while adding them also
        // aborts the send.
        if (totalCount > 0) {
            // 상품 목록 추가 부분을 try-catch로 보호
            try {
                if (!CommonUtil.isEmpty(onlineProdSummaryList)) {
                    val targetList = if (onlineProdSummaryList.size > 10) {
                        // Only the first 10 are sent; for example, 25 loaded products send items 1
                        // to 10. subList is a view of the list, not a copy.
                        onlineProdSummaryList.subList(0, 10)
                    } else {
                        onlineProdSummaryList
                    }

                    // Positions start at 1 and follow list order, including the recommendation row
                    // if it was inserted.
                    var position = 1
                    for (product in targetList) {
                        builder.addProduct(
                            product.onlineProdCode,
                            product.onlineProdName,
                            product.brandName,
                            null,
                            product.discountedPrice,
                            product.standardPrice,
                            position++
                        )
                    }
                }
            } catch (e: Exception) {
                AppLog.e(e)
                return
            }
        }

        // Errors from build or send are only logged.
        try {
            val data = builder.build()
            AmoreTracker.getInstance().sendTrackingData(data)
        } catch (e: Exception) {
            AppLog.e(e)
            // 트래킹 실패해도 크래시만 방지
        }
    }

    /**
     * Only the top icon is handled, by scrolling to the header.
     */
    override fun onFloatingClick(resId: Int) {
        if (resId == R.id.iv_top) {
            goTop()
        }
    }

    /**
     * The floating buttons show once the list is scrolled away from its top and hide at offset 0.
     */
    override fun onFloatingScrollListener() {
        try {
            if (binding.recyclerList.computeVerticalScrollOffset() > 0) {
                binding.searchDetailFloatingButton.setShowFloatingBtn()
            } else {
                binding.searchDetailFloatingButton.setHiddenFloatingBtn()
            }
        } catch (ignored: java.lang.Exception) {
        }
    }


    /**
     * Start and end events are recorded back to back. Returning false leaves the touch to the
     * list, so scrolling and clicks work as usual.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        IMQAMpmAgent.getInstance()
            .startEvent("com/alvobex/amorepacificmall/app/screen/activity/search/SearchDetailActivity", "onTouch")
        IMQAMpmAgent.getInstance()
            .endEvent("com/alvobex/amorepacificmall/app/screen/activity/search/SearchDetailActivity", "onTouch")
        return false
    }


    /**
     * Creates a new controller on binding.bs for every call. 4371 shows a button list with
     * bottomSheetSelectedIndex, and 4373 or 4374 show a grid multi-choice. Any other code
     * configures nothing but still attaches the listener and shows the sheet.
     */
    fun showBottomSheet(
        filter: Int,
        firstFilterName: String,
        filterList: ArrayList<BottomSheetItem>,
        popupListener: PopupListener
    ) {
        val bottomSheetController =
            BottomSheetController(mActivity, binding.bs, false)
        // 4371 is the only type that receives the remembered selection index.
        when(filter){
            4371->{
                bottomSheetController.setBottomTypeButtonList(4371, firstFilterName, filterList, bottomSheetSelectedIndex)
            }

            4373,
            4374 -> {
                bottomSheetController.setBottomTypeButtonGridMultiChoice(filter, firstFilterName,filterList)
            }
            else -> {}

        }
        bottomSheetController.setOnItemClickListener(popupListener)
        bottomSheetController.show()
    }

    /**
     * A non-null card shows the brand header, its bottom line, image and title, with clicks sent
     * to a dispatcher with code 19. A null card hides the header.
     */
    fun updateBrandHeader(card: BrandStoryCard?) {
        try {
            if (card != null) {
                binding.headerView.lyBrandHeader.toVisible()
                binding.headerView.searchFilterBrandMainBottomLineView.toVisible()
                binding.headerView.lyBrandHeader.setOnClickListener(
                    IMQAOnClickListener.newInstance(
                        ClickDispatcher(
                            19,
                            this,
                            card
                        ), 618
                    )
                )
                ImageUtils.displayRoundImage(mContext, card.imgUrl, binding.headerView.ivBrandIcon)
                binding.headerView.tvRecmmBrand.text = card.title
            } else {
                binding.headerView.lyBrandHeader.visibility = View.GONE
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Gives each filter view a click listener with its own action code, wrapped in an instrumented
     * listener with a separate id. The codes do not follow view order: for example, tvPa is 2,
     * lyColor is 3 and tvPshop is 4. An exception stops the remaining assignments.
     */
    fun setFilterClickListeners() {
        try {
            binding.filterView.ivMySkin.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        1
                    ), 1370
                )
            )
            binding.filterView.tvMySkin.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        5
                    ), 1380
                )
            )

            binding.filterView.tvReset.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        6
                    ), 1399
                )
            )
            binding.filterView.tvSort.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        7
                    ), 1405
                )
            )
            binding.filterView.tvBrand.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        8
                    ), 1410
                )
            )
            binding.filterView.tvBenefit.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        9
                    ), 1414
                )
            )
            binding.filterView.tvFunction.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        10
                    ), 1418
                )
            )
            binding.filterView.tvIngredient.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        11
                    ), 1422
                )
            )
            binding.filterView.tvSkinType.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        12
                    ), 1426
                )
            )
            binding.filterView.tvSpf.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        13
                    ), 1430
                )
            )
            binding.filterView.tvPa.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        2
                    ), 1434
                )
            )
            binding.filterView.lyColor.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        3
                    ), 1438
                )
            )
            binding.filterView.tvPshop.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchDetailClickListener(
                        this,
                        4
                    ), 1442
                )
            )
        } catch (ignored: java.lang.Exception) {
        }
    }

}
