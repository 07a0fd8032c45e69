/*
 * Shows a two-column product grid under a banner pager, a notice strip, two levels of category
 * tabs and a row of filter chips, and reloads the grid whenever the category or the chip selection
 * changes. initData wires the pager, the grid's header and footer and the scroll listener.
 * onFragmentResume starts the first product and banner loads and, once only, a notice popup
 * request. loadProducts turns the selected chips and category into a filter map, queues a call on
 * ApiCallQueue, and its callback builds the filter bar once, replaces or extends prdList and posts
 * a DispatchRunnable to redraw. Shared state is prdList, prdFilters (empty or null means the bar
 * is rebuilt on the next response) and selectedCategorySn (-1 means all). Most methods use
 * binding!!, so they may only run while the view exists, between initContentView and
 * onDestroyView.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem_subAttr
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.SlidingTabStrip
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.alvobex.amorepacificmall.utils.anim.RollingLayout
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.ForEmployeeOnlyProductsCall
import app.api.call.PacificShopBannerCall
import app.api.call.PopupListCall
import app.analytics.TabTagging
import app.binding.TabPacificBinding
import app.callback.ActionConsumer
import app.data.MessageItem
import app.data.EventBus
import app.data.Disposables
import app.dialog.NoticeDialog
import app.feed.ProductListAdapter
import app.event.pager.ShopBannerPagerAdapter
import app.filter.FilterMapBuilder
import app.home3.Category
import app.model2.ProductListResponse
import app.prefs.PrefHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import app.sale.model.Product
import app.bottomsheet.BottomSheetItem
import app.ui.decor.SpacingItemDecoration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.toGone
import app.util.toVisible
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.FooterNoticeHelper
import app.util2.HangulUtils
import app.util2.ProdFilterHelper
import app.filter.listener.PopupListener

class PacificShopTabFragment  : BaseMainTabFragment() {

    /**
     * The one list handed to every DispatchRunnable: page 0 clears it and later pages append to
     * it, so it holds every page loaded so far; if it is empty on resume, a full reload starts.
     */
    val prdList = ArrayList<Product>()
    /**
     * Holds the option lists given by setFilterData from the first response after prdFilters was
     * cleared, and turns the current selection plus the category into request parameters.
     */
    val filterState = FilterMapBuilder()

    var binding: TabPacificBinding? = null
    lateinit var mFooterView: View

    var subCategories = ArrayList<Category>()
    /**
     * -1 means the "전체" tab; otherwise it is the displayCategorySn of the tapped first-level tab.
     */
    var selectedCategorySn :Long = -1
    /**
     * Lets the notice popup request be queued on the first resume only.
     */
    var firstLoad = true

    var noticeRollingLayout:RollingLayout?= null
    var noticeGoImage : ImageView?= null

    var bottomSheet: BottomSheetController? = null
    var profileItem: BeautyProfileItem? = null
    var subAttrs: List<BeautyProfileItem_subAttr>? = null
    var pageNum = 1
    /**
     * Passed to the style 4371 sheet as the row shown as chosen; resetFilterSelection puts it back
     * to 0.
     */
    var selectedSortPosition = 0

    /**
     * Set from the first product response that arrives while this is empty; the category tap and
     * refreshList set it to null so that the next response rebuilds the filter bar.
     */
    var prdFilters : List<ProdFilter>? = null
    var bannerAdapter : ShopBannerPagerAdapter?= null
    var productAdapter : ProductListAdapter?= null
    var gridLayoutManager: CustomGridLayoutManager? = null
    var totalCountView : TextView?= null
    var totalCountLayout : View?= null
    var scrollListener : GridLoadMoreListener?=null

    var loadingDialog : NoticeDialog?= null

    override fun initData() {
        super.initData()
        AppLog.d("===============================================================================")
        AppLog.d("onCreateView PacificShopTabFragment")
        AppLog.d("===============================================================================")
        // Pull-to-refresh is routed to onRefresh below.
        binding!!.pullToRefresh.setOnRefreshListener(this)

        // Needs binding, so initContentView must already have run.
        setupCategoryTabs()

        loadingDialog = NoticeDialog(mContext, true)
        binding!!.stickyLayout.setOnTouchListener(this)

        val padding = DisplayUtils.convertDpToPixel(mContext, 20)
        bannerAdapter = ShopBannerPagerAdapter(mContext)
        bannerAdapter!!.getItemPosition(PagerAdapter.POSITION_NONE)
        binding!!.topView.viewpagerPacificshop.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding!!.topView.viewpagerPacificshop.adapter = bannerAdapter
        binding!!.topView.viewpagerPacificshop.setScrollDurationFactor(4.0)
        binding!!.topView.viewpagerPacificshop.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Side padding of 20dp with clipToPadding off leaves room for the neighbouring banners to
        // show at the edges, 5dp apart.
        binding!!.topView.viewpagerPacificshop.setPadding(padding, 0, padding, 0)
        binding!!.topView.viewpagerPacificshop.pageMargin  = DisplayUtils.convertDpToPixel(mContext, 5)
        binding!!.topView.viewpagerPacificshop.clipToPadding = false
        // Clearing first keeps one BannerPageChangeListener even if initData runs again for the
        // same view.
        binding!!.topView.viewpagerPacificshop.clearOnPageChangeListeners()
        binding!!.topView.viewpagerPacificshop.addOnPageChangeListener(BannerPageChangeListener(this))

        productAdapter = ProductListAdapter(mActivity, 0, true)
        productAdapter!!.setHasStableIds(true)
        productAdapter!!.setOnClickProductListener(ProductItemListener())

        // The header carries the total-count label; loadProducts shows it only when a response has
        // products and a totalCount above 0.
        binding!!.recyclerList.run {
            try {
                val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_search_detail_cnt, null)
                totalCountView = view.findViewById<View>(R.id.tv_prd_total_cnt) as TextView
                totalCountLayout = view.findViewById<View>(R.id.ly_total_cnt)
                addHeaderView(view)
            } catch (ne: Exception) {
            }
        }

        // The footer holds the rolling notice; onFragmentResume sets it up and onFragmentPause
        // stops it.
        binding!!.recyclerList.run {
            try {
                mFooterView = LayoutInflater.from(mActivity).inflate(R.layout.footer, null)
                noticeRollingLayout = mFooterView.findViewById<RollingLayout>(R.id.footer_notice_title)
                noticeGoImage = mFooterView.findViewById<ImageView>(R.id.footer_notice_go)

                addFooterView(mFooterView)
            } catch (ne: Exception) {
            }
        }

        // The first argument, 2, matches the two spans of the grid manager below.
        val itemDecoration = SpacingItemDecoration(2,
            DisplayUtils.convertDpToPixel(mContext, 4),
            DisplayUtils.convertDpToPixel(mContext, 20), true, true)

        gridLayoutManager = CustomGridLayoutManager(mContext, 2)
        // Decides how many of the two columns each position takes.
        gridLayoutManager!!.spanSizeLookup = ProductSpanSizeLookup(this)
        scrollListener = GridLoadMoreListener(this, gridLayoutManager!!)

        binding!!.recyclerList.run {
            layoutManager = gridLayoutManager
            addItemDecoration(itemDecoration)
            setHasFixedSize(false)
            // Clearing first leaves scrollListener as the only scroll listener, so load-more is
            // not triggered twice.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener!!)
            layoutManager!!.height
            adapter = productAdapter!!
        }
    }

    override fun initParam() {
        super.initParam()

        try{
            val bundle = requireArguments()
            // Reads the key that newInstance writes; with no arguments the exception is swallowed
            // and mTabPosition keeps its earlier value.
            mTabPosition = bundle.getInt("mainTabPosition")
        }catch(e:Exception){}
    }

    override fun initContentView(): View {
        // Set to null again in onDestroyView, and the product callback checks for that.
        binding = TabPacificBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun getListPosition(): Int {

        // With no view, the list counts as at the top (0).
        if(binding!=null){
            if(viewTopPosition<binding!!.stickyLayout.computeVerticalScrollOffset()){ // 리스트가 최상단에서 벗어나있는 상태를 1로 본다
                return 1
            }
        }
        return 0
    }

    override fun goTop() {
        super.goTop()
        try {
            binding?.run {
                // Scrolls the sticky layout so the notice layout, the top of the content, is at
                // offset 0.
                stickyLayout.scrollToChildWithOffset(topView.pacificNoticeLayout, 0)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        // True on first display and after responseBeautyProfile has emptied the list; the banner
        // call is queued along with page 0.
        if (CommonUtil.isEmpty(prdList)) {
            loadProducts(0, false, true)
            loadBeautyProfile()
        }

        try {
            // Runs on every resume because onFragmentPause stops the rolling.
            FooterNoticeHelper.setNoticeRollingView(mContext, noticeRollingLayout, noticeGoImage);
            FooterNoticeHelper.setFooterClick(mFooterView);
        } catch (e: Exception) {
        }
        
        if (firstLoad) {
            firstLoad = false
            // The stored date string goes to NoticePopupCallback together with this fragment.
            val storedNoticeDate = PrefHelper.getStringPref(mContext, "pacific_shop_notice_popup_remember_date")
            ApiCallQueue.getInstance().addCall(PopupListCall(mContext, "pacificShop", NoticePopupCallback(storedNoticeDate, this)))
            // Every enqueue in this file is followed by runNext on the same queue.
            ApiCallQueue.getInstance().runNext()
        }
    }

    override fun onFragmentPause() {
        // Closes the loading dialog and stops the footer rolling so a paused tab leaves neither
        // running.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.closeDialog()
            }
        }

        if (noticeRollingLayout != null) {
            noticeRollingLayout!!.stopRolling()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            val eventBus = EventBus.getDefault().toObservable(MessageItem::class.java).observeOn(AndroidSchedulers.mainThread())
            // Only "fragment_dim_header" messages with isType false are acted on: they dismiss the
            // bottom sheet opened last, if there is one.
            mSubscription = eventBus.subscribe(ActionConsumer(19, { model: MessageItem ->

                if("fragment_dim_header" == model.msg){
                    if(!model.isType) {
                        bottomSheet?.dismiss()
                    }
                }
            }))
            // Registered with Disposables so the subscription can be disposed later.
            Disposables.add(mSubscription)
        }catch(e:Exception){}
    }

    /**
     * A null list sends the user to the beauty profile web page. Otherwise the profile is parsed
     * and the my-skin chip is selected. If a skin-concern list or a skin-type item was found, they
     * are applied to their chips and page 0 is reloaded with refresh true. If neither was found,
     * the view scrolls to the category header, paging is reset and the grid is cleared with the
     * reset chip shown. An exception in the first block returns before the grid is cleared.
     */
    fun responseBeautyProfile(list: List<BeautyProfileItem?>?) {
        try {
            dismissProgressDialog()
            if (list == null) {
                NavigationUtils.moveToBeautyProfileWebPage(mContext)
                return
            }
            parseBeautyProfile(list)
            binding!!.filterView.lvMySkin.isSelected = true
            if (!CommonUtil.isEmpty(subAttrs) || profileItem != null) {
                applyBeautyProfileSelection(subAttrs, profileItem)
                // lvMySkin is already selected here, so loadProducts shows the reset chip.
                loadProducts(0, true, true)
                return
            }
            scrollToCategoryHeader()
            scrollListener!!.resetState()
        } catch (e: Exception) {
            return
        }

        // 적용할 프로필 속성이 없으면 상품 목록을 비운다
        try {
            prdList.clear()
            totalCountLayout!!.visibility = View.GONE
            binding!!.filterView.tvReset.visibility = View.VISIBLE
            binding!!.recyclerList.post(DispatchRunnable(2, this, prdList))
        } catch (e: Exception) {
        }
    }

    /**
     * Only the progress dialog is closed; the list and the chips stay as they are.
     */
    fun responseBeautyProfileFail(context: Context?) {
        dismissProgressDialog()
    }

    /**
     * Returns early for a null filter or a missing or empty sub-filter list. More than five
     * options picks style 4373, otherwise 4374; for example, 6 options gives 4373 and 5 gives
     * 4374. showBottomSheet sends both styles to the same grid multi-choice layout, and
     * TextFilterPopupListener gets the chip, the filter name, its options and the my-skin flag.
     */
    fun showSubFilterSheet(isMySkin: Boolean, prdFilter: ProdFilter?, tvFilter: TextView) {
        if (prdFilter == null) return
        val subFilterList = prdFilter.subFilter ?: return
        if (subFilterList.isEmpty()) return

        val filterNm = prdFilter.name
        val title = prdFilter.name + " 선택"
        val layoutStyle = if (subFilterList.size > 5) 4373 else 4374
        val items = ProdFilterHelper.makeBottomSheetList(subFilterList)
        showBottomSheet(layoutStyle, title, items, TextFilterPopupListener(tvFilter, filterNm, subFilterList, isMySkin, this))
    }

    /**
     * Queues a PacificShopBannerCall whose BannerResponseCallback is given this fragment, then
     * starts the queue.
     */
    fun loadBeautyProfile() {
        ApiCallQueue.getInstance().addCall(PacificShopBannerCall(mContext, BannerResponseCallback(this)))
        ApiCallQueue.getInstance().runNext()
    }

    /**
     * page 0 replaces prdList and any other page appends to it; refresh picks the scroll target on
     * page 0 (category header if true, top if false); showProgress both opens and closes the
     * progress dialog.
     */
    fun loadProducts(page: Int, refresh: Boolean, showProgress: Boolean) {
        if (showProgress) {
            showProgressDialog()
        }

        // The reset chip is shown when any of these ten chips is selected and hidden when none is.
        if (binding!!.filterView.tvBrand.isSelected
            || binding!!.filterView.lvMySkin.isSelected
            || binding!!.filterView.tvBenefit.isSelected
            || binding!!.filterView.tvColor.isSelected
            || binding!!.filterView.tvFunction.isSelected
            || binding!!.filterView.tvIngredient.isSelected
            || binding!!.filterView.tvSkinType.isSelected
            || binding!!.filterView.tvSpf.isSelected
            || binding!!.filterView.tvPa.isSelected
            || binding!!.filterView.tvPshop.isSelected) {
            binding!!.filterView.tvReset.visibility = View.VISIBLE
        } else {
            binding!!.filterView.tvReset.visibility = View.GONE
        }

        val fMap = filterState.getPacificShopFilterMap(selectedCategorySn)
        // Worked out before the call and captured by the callback: only a request with
        // selectedCategorySn below 0 and no chip selected updates the notice strip. For example,
        // with -1 and no chips it is true; after a category tap sets a positive sn it is false and
        // the strip is left as it was.
        val isUnfilteredAll = selectedCategorySn < 0 && binding!!.filterView.tvReset.visibility == View.GONE
        ApiCallQueue.getInstance().addCall(ForEmployeeOnlyProductsCall(mContext, fMap, page, object : ApiCallback<ProductListResponse?> {

            override fun onResponse(model: ProductListResponse?) {

                // A response that arrives after onDestroyView, or with no body, is dropped.
                if (binding == null || model == null) return

                if(isUnfilteredAll) {
                    try {
                        if (binding != null) {
                            // An empty noticeTitle hides both notice layouts; a non-empty one
                            // shows them and makes the strip open noticeSn.
                            if (!HangulUtils.isEmpty(model.noticeTitle)) {

                                binding!!.topView.pacificNoticeLayout.toVisible()
                                binding!!.topView.layoutNoticeTop.toVisible()
                                binding!!.topView.pacificNotice.text = model.noticeTitle

                                binding!!.topView.pacificNoticeLayout.setOnClickListener(IMQAOnClickListener.newInstance(
                                    BannerClickListener(this@PacificShopTabFragment, model.noticeSn, 0), 332)
                                )
                            } else {
                                binding!!.topView.pacificNoticeLayout.toGone()
                                binding!!.topView.layoutNoticeTop.toGone()
                            }
                        }
                    } catch (e: Exception) {
                        // On any error while filling the strip, only the notice layout is hidden.
                        binding?.topView?.pacificNoticeLayout?.visibility = View.GONE
                    }
                }


                // The filter bar is built only while prdFilters is empty, so later pages and
                // reloads with the same filters leave the chips and their listeners untouched.
                if (CommonUtil.isEmpty(prdFilters)) {
                    prdFilters = model.filters
                    if (prdFilters != null) {
                        ProdFilterHelper.setAddSortTypeList(prdFilters!!, "PacificShop")
                        val listener = ShopFilterListener(this@PacificShopTabFragment)
                        filterState.setFilterData(prdFilters, listener)

                        binding!!.filterView.tvReset.visibility = View.GONE
                        // The visibility of each chip depends on whether its option list in
                        // filterState is empty.
                        ProdFilterHelper.setFilterVisibleAndGone(ProdFilterHelper.isEmpty(filterState.sortType), binding!!.filterView.tvSort)
                        ProdFilterHelper.setFilterVisibleAndGone(ProdFilterHelper.isEmpty(filterState.brandSns), binding!!.filterView.tvBrand)
                        ProdFilterHelper.setFilterVisibleAndGone(ProdFilterHelper.isEmpty(filterState.benefits), binding!!.filterView.tvBenefit)
                        ProdFilterHelper.setFilterVisibleAndGone(ProdFilterHelper.isEmpty(filterState.colorChips), binding!!.filterView.lyColor)
                        ProdFilterHelper.setFilterVisibleAndGone(ProdFilterHelper.isEmpty(filterState.skinConcern), binding!!.filterView.tvFunction)
                        ProdFilterHelper.setFilterVisibleAndGone(ProdFilterHelper.isEmpty(filterState.ingredients), binding!!.filterView.tvIngredient)
                        ProdFilterHelper.setFilterVisibleAndGone(ProdFilterHelper.isEmpty(filterState.skinType), binding!!.filterView.tvSkinType)
                        ProdFilterHelper.setFilterVisibleAndGone(ProdFilterHelper.isEmpty(filterState.spfList), binding!!.filterView.tvSpf)
                        ProdFilterHelper.setFilterVisibleAndGone(ProdFilterHelper.isEmpty(filterState.paList), binding!!.filterView.tvPa)

                        // Clears every chip label and flag after the new option lists are loaded.
                        resetFilterSelection()

                        // Each chip gets its own FilterClickListener index; the color chip's
                        // listener sits on lyColor, not on tvColor.
                        binding!!.filterView.ivMySkin.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 0), 883))
                        binding!!.filterView.tvMySkin.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 3), 893))
                        binding!!.filterView.tvReset.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 4), 910))
                        binding!!.filterView.tvSort.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 5), 915))
                        binding!!.filterView.tvBrand.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 6), 916))
                        binding!!.filterView.tvBenefit.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 7), 920))
                        binding!!.filterView.tvFunction.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 8), 924))
                        binding!!.filterView.tvIngredient.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 9), 928))
                        binding!!.filterView.tvSkinType.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 10), 932))
                        binding!!.filterView.tvSpf.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 11), 936))
                        binding!!.filterView.tvPa.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 1), 940))
                        binding!!.filterView.lyColor.setOnClickListener(IMQAOnClickListener.newInstance(FilterClickListener(this@PacificShopTabFragment, 2), 944))
                        // ViewResetRunnable with index 1 runs on the horizontal chip scroller 100
                        // ms later.
                        binding!!.filterView.hzScroll.postDelayed(ViewResetRunnable(this@PacificShopTabFragment, 1), 100)
                    }
                }
                //여기서부턴 상품 리스트 작업
                val list = prdList
                // On page 0 the grid scrolls first, the count label is hidden, load-more paging
                // starts over and the list is emptied before new items are added.
                if (page == 0) {
                    if (refresh) scrollToCategoryHeader() else goTop()

                    totalCountLayout!!.visibility = View.GONE
                    scrollListener!!.resetState()

                    list.clear()

                    if (CommonUtil.isEmpty(model.products)) {
                        // An empty first page stores the product_empty string under
                        // "PARAM_STR_NO_DATA".
                        PrefHelper.setStringPref(mContext, "PARAM_STR_NO_DATA", getString(R.string.product_empty))
                    }
                }

                // A page without products changes nothing here, so the count label stays as it was
                // and the list is only redrawn.
                if (!CommonUtil.isEmpty(model.products)) {
                    val tCount: Int = model.totalCount
                    if (tCount > 0) {
                        totalCountLayout!!.visibility = View.VISIBLE
                        totalCountView!!.text = CommonUtil.Comma(tCount)
                    }
                    list.addAll(model.products)
                }

                try {
                    // Queued on the view's message queue instead of running inline; the runnable
                    // gets the same prdList instance.
                    binding!!.recyclerList.post(DispatchRunnable(2, this@PacificShopTabFragment, prdList))
                } catch (e: Exception) {
                }

                if (showProgress) {
                    dismissProgressDialog()
                }
            }

            // A failed call leaves prdList and the grid unchanged.
            override fun onFailure() {
                if (showProgress) {
                    dismissProgressDialog()
                }
            }
        }))
        ApiCallQueue.getInstance().runNext()
    }

    fun scrollToCategoryHeader() {
        try {
            binding?.run {
                stickyLayout.smoothScrollToChildWithOffset(headerView.lyCategory, 0)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun setupCategoryTabs() {
        // Only a positive sn is reset to -1, which selects tab 0 and collapses the second level;
        // -1 and 0 pass through unchanged.
        if (selectedCategorySn>0) {
            selectedCategorySn = -1
            binding!!.headerView.tab1depth.setSelection(0)
            if(binding!!.headerView.expand2depthCategory.isExpanded)binding!!.headerView.expand2depthCategory.collapse()
        }

        // The first-level container opens only when there is at least one global category.
        if(!CommonUtil.isEmpty(GlobalVariable.gCategoryList))binding!!.headerView.expandCategory.expand()
        val allCategoryTitles = ArrayList<String>()
        // "전체" takes index 0, so tab i above 0 maps to gCategoryList[i - 1]; for example, tab 3
        // picks gCategoryList[2].
        allCategoryTitles.add("전체")

        for (fCategory in GlobalVariable.gCategoryList) {
            allCategoryTitles.add(fCategory.name)
        }
        binding!!.headerView.tab1depth.setTabItems(allCategoryTitles)
        binding!!.headerView.tab1depth.setOnTabItemClickListener(object : SlidingTabStrip.OnTabClickListener {
            override fun onDoubleClickItem(mSelectedMPosition: Int) {
                AppLog.d("onDoubleClickItem : $mSelectedMPosition")
            }

            override fun onSingleClickItem(mSelectedMPosition: Int) {
                AppLog.d("onSingleClickItem : $mSelectedMPosition")
                if (mSelectedMPosition > 0) {
                    // The children of the first category with the same sn become the second level;
                    // if none matches, only "전체" is listed there.
                    selectedCategorySn = GlobalVariable.gCategoryList[mSelectedMPosition - 1].displayCategorySn
                    subCategories = ArrayList()
                    for (items in GlobalVariable.gCategoryList) {
                        if (selectedCategorySn == items.displayCategorySn) {
                            subCategories = ArrayList(items.children)
                            break
                        }
                    }

                    if (!binding!!.headerView.expand2depthCategory.isExpanded) {
                        binding!!.headerView.expand2depthCategory.expand()
                    }

                    val subCategoryNames = ArrayList<String>()
                    subCategoryNames.add("전체")
                    for (subCategory in subCategories) {
                        subCategoryNames.add(subCategory.name)
                    }
                    // The second level goes back to its first tab, and its listener is given the
                    // parent sn.
                    binding!!.headerView.tab2depth.setSelection(0)
                    binding!!.headerView.tab2depth.setTabItems(subCategoryNames)
                    binding!!.headerView.tab2depth.setOnTabItemClickListener(
                        TabClickListener(
                            this@PacificShopTabFragment,
                            selectedCategorySn
                        )
                    )

                }else if(mSelectedMPosition==0){
                    // Tapping "전체" collapses the second level and resets the sn only when that
                    // level was open.
                    if(binding!!.headerView.expand2depthCategory.isExpanded){
                        binding!!.headerView.expand2depthCategory.collapse()
                        selectedCategorySn = -1
                    }
                }

                // Nulling the filters makes the next response rebuild the filter bar for the new
                // category.
                prdFilters = null
                resetFilterSelection()
                loadProducts(0, refresh = true, showProgress = true)

                try {
                    // For tab 0 the index is -1, so the lookup throws and is caught, and only real
                    // categories are tagged.
                    TabTagging.sendPacificShopTabTagging("퍼시픽샵_카테고리탭", GlobalVariable.gCategoryList[mSelectedMPosition - 1].name)
                }catch (e:Exception){
                }
            }
        })
    }


     /**
      * After a reload with progress, ViewResetRunnable with index 0 runs on the pull-to-refresh
      * view one second later.
      */
     override fun onRefresh() {
        refreshList(true)
        binding!!.pullToRefresh.postDelayed(ViewResetRunnable(this, 0), 1000L)
    }

    /**
     * Order matters: filters are nulled so the response rebuilds the bar, tabs go back to "전체",
     * chips are cleared, and only then are page 0 and the banner call queued. refresh false makes
     * page 0 scroll to the top.
     */
    fun refreshList(isProgress: Boolean) {
        prdFilters = null
        setupCategoryTabs()
        resetFilterSelection()
        loadProducts(0, false, isProgress)
        loadBeautyProfile()
    }

    fun sendFilterTagging(prdFilter: ProdFilter?) {
        // A null filter is ignored; otherwise the filter's name is sent as the tag value.
        if (null == prdFilter) return
        val filterCode = prdFilter.name
        TabTagging.sendPacificShopTabTagging("퍼시픽샵_필터", filterCode)
    }

    fun showBottomSheet(style: Int, title: String, items: ArrayList<BottomSheetItem>, listener: PopupListener) {
        // A new controller is made on every call, and the field then points to it, so the event
        // bus dismiss acts on the latest sheet.
        bottomSheet = BottomSheetController(mActivity, binding!!.bs, true)
        // 4371 is a single-choice list that marks selectedSortPosition; 4373 and 4374 are grid
        // multi-choice; any other style is shown with no items set.
        when (style) {
            4371 -> bottomSheet!!.setBottomTypeButtonList(4371, title, items, selectedSortPosition)
            4373, 4374 -> bottomSheet!!.setBottomTypeButtonGridMultiChoice(style, title, items)
        }
        bottomSheet!!.setOnItemClickListener(listener)
        bottomSheet!!.show()
    }

    /**
     * Case-insensitive: a "DA" item gives subAttrs and a "CA" item becomes profileItem, with value
     * code CA_0009 changed in place to CA_0004 first. If a code occurs more than once, the last
     * item wins. Fields are not cleared when a code is missing, so values from an earlier call
     * remain.
     */
    fun parseBeautyProfile(items: List<BeautyProfileItem?>?) {
        if (items != null) {
            for (item in items) {
                if ("DA".equals(item?.memberAddAttrCode, ignoreCase = true)) {
                    subAttrs = item?.subAddAttrs
                } else if ("CA".equals(item?.memberAddAttrCode, ignoreCase = true)) {
                    if ("CA_0009".equals(item?.memberAddAttrValCode, ignoreCase = true) && item != null) {
                        item.memberAddAttrValCode = "CA_0004"
                    }
                    profileItem = item
                }
            }
        }
    }

    /**
     * Only visible chips are set: subAttrs go to the skin-concern chip and profileItem to the
     * skin-type chip.
     */
    public fun applyBeautyProfileSelection(subAttrs: List<BeautyProfileItem_subAttr>?, profileItem: BeautyProfileItem?) {
        if (!CommonUtil.isEmpty(subAttrs)) {
            if (binding!!.filterView.tvFunction.visibility == View.VISIBLE) {
                ProdFilterHelper.getSetSelectedAttr(binding!!.filterView.tvFunction, filterState.skinConcern, subAttrs)
            }
        }

        if (profileItem != null) {
            if (binding!!.filterView.tvSkinType.visibility == View.VISIBLE) {
                ProdFilterHelper.getSetSelectedAttr(binding!!.filterView.tvSkinType, filterState.skinType, profileItem)
            }
        }
    }

    /**
     * Sort goes back to its default value and every other chip back to its label text; the
     * my-skin, pshop and color flags are cleared and the added color chip views are removed.
     */
    fun resetFilterSelection() {
        selectedSortPosition = 0
        ProdFilterHelper.setResetSelectedAttr_DefaultValue(binding!!.filterView.tvSort, filterState.sortType)

        ProdFilterHelper.setResetSelectedAttr(binding!!.filterView.tvBrand, "브랜드", filterState.brandSns)
        ProdFilterHelper.setResetSelectedAttr(binding!!.filterView.tvBenefit, "혜택", filterState.benefits)
        ProdFilterHelper.setResetSelectedAttr(binding!!.filterView.tvFunction, "기능성", filterState.skinConcern)
        ProdFilterHelper.setResetSelectedAttr(binding!!.filterView.tvIngredient, "성분", filterState.ingredients)
        ProdFilterHelper.setResetSelectedAttr(binding!!.filterView.tvSkinType, "피부타입", filterState.skinType)
        ProdFilterHelper.setResetSelectedAttr(binding!!.filterView.tvColor, "색상", filterState.colorChips)
        ProdFilterHelper.setResetSelectedAttr(binding!!.filterView.tvSpf, "SPF지수", filterState.spfList)
        ProdFilterHelper.setResetSelectedAttr(binding!!.filterView.tvPa, "PA지수", filterState.paList)

        binding!!.filterView.lvMySkin.isSelected = false
        binding!!.filterView.tvPshop.isSelected = false
        binding!!.filterView.lyColorAdd.removeAllViews()
        binding!!.filterView.lyColor.isSelected = false
    }

    companion object {
        /**
         * Stores the position under "mainTabPosition", the key initParam reads back.
         */
        fun newInstance(position: Int): PacificShopTabFragment {
            val fragment = PacificShopTabFragment()
            val args = Bundle()
            args.putInt("mainTabPosition", position)
            fragment.arguments = args
            return fragment
        }
    }
}
