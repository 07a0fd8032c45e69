/*
 * Shows the sale tab: a banner pager, a strip of liked products now on sale, a row of sale-type
 * tabs, category chips and a paged product list. The first resume calls requestInitSaleData, which
 * asks the view model for the whole screen; the result arrives through saleList and fills the
 * banner, the strip and the list. A tab, category or sort change calls requestProductData(0), and
 * scrolling near the end calls it with the current list size; each page arrives through
 * saleProductList. The fields saleType, categorySn, sortType, offset, isLoading, totalCount and
 * productList are shared by all of these paths. The offset decides whether a page replaces the
 * list or is appended to it. initData must inflate the header before setupSortFilter runs, because
 * that method uses headerView.
 */
package com.alvobex.amorepacificmall.app.screen.sale

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.forEachIndexed
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.banner.BannerPagerAdapter
import app.banner.SaleLikeProductAdapter
import androidx.core.text.HtmlCompat
import app.text.SpanUtils
import app.ui.extension.ViewExtensions
import app.binding.FragmentSaleBinding
import app.ui.decor.SpaceItemDecoration
import app.data.Disposables
import app.data.MessageItem
import app.data.EventBus
import app.util.toGone
import app.util.toVisible
import app.bottomsheet.BottomSheetItem
import menu.CategoryMenuItem
import app.sale.model.BrandSection
import app.sale.model.Product
import app.sale.model.ProductList
import app.sale.SaleDataResponse
import response.SaleProductPageResponse
import app.sale.HiltFragment
import app.sale.SaleProductAdapter
import app.sale.GiftListPopupHandler
import app.sale.SaleFilterSelectListener
import app.util2.AppLog
import app.util2.DisplayUtils
import app.util2.FooterNoticeHelper
import app.util2.ProdFilterHelper

import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import com.alvobex.amorepacificmall.common.GlobalVariable
import app.filter.listener.EndlessScrollListener
import app.filter.listener.PopupListener
import com.alvobex.amorepacificmall.utils.anim.RollingLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import io.ralvotro.mpm.event.IMQAOnClickListener

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SaleTabFragment: HiltFragment() {

    companion object {
        /**
         * Stores the host tab position under "mainTabPosition", which initParam reads back into
         * mTabPosition.
         */
        fun newInstance(position: Int): SaleTabFragment {
            return SaleTabFragment().apply {
                arguments = Bundle().apply {
                    putInt("mainTabPosition", position)
                }
            }
        }
    }

    private val TAG = "세일탭"
    val viewModel: SaleTabViewModel by viewModels()

    /**
     * Set in initContentView and cleared in onDestroyView. Code that can run after the view is
     * gone checks _binding, because the binding getter throws once it is null.
     */
    var _binding: FragmentSaleBinding? = null
    val binding get() = _binding!!

    /**
     * sortType is lateinit: setupSortFilter assigns it, and requestProductData reads it. Calling
     * requestProductData before any setupSortFilter call throws
     * UninitializedPropertyAccessException.
     */
    var initialTabIndex = 1
    lateinit var sortType: ProdFilter
    var bannerAdapter: BannerPagerAdapter? = null
    private var scrollListener: EndlessScrollListener? = null
    private var saleType = "DISCOUNT"
    var categorySn = ""
    /**
     * Set when a load-more request starts and cleared when its page is handled, so scroll events
     * cannot queue a second request for the same offset.
     */
    var isLoading = false
    var selectedSortIndex = 0
    /**
     * Makes only the first onFragmentResume trigger the full initial load.
     */
    private var needsInit = true

    private var productAdapter: SaleProductAdapter? = null
    /**
     * The one list the adapter is given. A page at offset 0 replaces it; later pages are appended
     * to it.
     */
    val productList = ArrayList<Product>()


    var totalCount = 0
    /**
     * The offset of the request in flight. setSaleProductListView compares it with 0 to choose
     * between replacing and appending.
     */
    private var offset = 0

    private lateinit var headerView: View
    private lateinit var mFooterView: View
    
    private lateinit var tvCount: TextView
    private lateinit var tvSort: TextView

    private var noticeRolling: RollingLayout? = null
    private var noticeGo: ImageView? = null



    override fun getListPosition(): Int {
        // Reports 1 once the sticky layout has scrolled past viewTopPosition and 0 while it has
        // not.
        if (binding != null && viewTopPosition < binding.stickyLayout.computeVerticalScrollOffset()) {
            return 1
        }
        return 0
    }

    /** 각 화면별 스크롤 최상단으로 이동 */
    override fun goTop() {
        super.goTop()
        try {
            if (binding != null) {
                // Scrolling to the banner, the first child, brings the sticky layout back to its
                // top.
                binding.stickyLayout.scrollToChild(binding.lyBanner)
            }
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // Events are delivered on the main thread because the handler touches views.
            val observable = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            mSubscription = observable.subscribe { model: MessageItem ->
                if ("onScrollTop" == model.msg) {
                    // Events can arrive after onDestroyView has cleared _binding. Going through
                    // the binding getter at that point would throw, so the nullable field is
                    // checked first.
                    if (_binding != null) {
                        if (binding.listView != null) {
                            binding.listView.scrollToPosition(0)
                        }
                    }
                } else if ("innerFragmentPause" == model.msg) {
                    this.onFragmentPause()
                }
            }
            // Registered with Disposables so the subscription can be disposed together with the
            // others held there.
            Disposables.add(mSubscription)
        } catch (e: Exception) {
        }
    }

    /** Bottom sheet  */
    fun showBottomSheet(
        actionType: Int,
        title: String,
        bsItems: java.util.ArrayList<BottomSheetItem>,
        consumer: PopupListener
    ) {
        // A new controller is built over the same binding.bs container on each call. The action
        // type picks the layout; only the 4371 list receives selectedSortIndex as its preselected
        // row.
        val controller = BottomSheetController(mActivity, binding.bs,  true)
        when (actionType) {
            4370 -> controller.setBottomTypeThumbList(
                4370,
                title,
                bsItems,
                0
            )

            4371 ->
                controller.setBottomTypeButtonList( 4371, title, bsItems, selectedSortIndex )

            4373 -> controller.setBottomTypeButtonGridMultiChoice(
                4373,
                title,
                bsItems
            )
        }
        // The listener is attached after the layout is chosen and before show, so the first tap is
        // already routed to consumer.
        controller.setOnItemClickListener(consumer)
        controller.show()
    }


    override fun initContentView(): View {
        _binding = FragmentSaleBinding.inflate(layoutInflater)
        return  _binding!!.root
    }

    /** 인텐트 데이터 및 아규먼트 파라미터 추출 */
    override fun initParam() {
        super.initParam()

        try {
            // Reads the value stored by newInstance. If the fragment has no arguments,
            // requireArguments throws, the error is swallowed and mTabPosition keeps its previous
            // value.
            mTabPosition = requireArguments().getInt("mainTabPosition")
        } catch (e: Exception) {
        }

    }

    /** 화면 초기화 */
    override fun initData() {
        super.initData()

        // banner
        val innerPadding = DisplayUtils.convertDpToPixel(mActivity, 20).toInt()
        bannerAdapter = BannerPagerAdapter(mActivity)
        bannerAdapter!!.getItemPosition(PagerAdapter.POSITION_NONE)
        binding.viewpagerSale.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.viewpagerSale.adapter = bannerAdapter
        binding.viewpagerSale.setScrollDurationFactor(4.toDouble())
        binding.viewpagerSale.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.viewpagerSale.setPadding(innerPadding, 0, innerPadding, 0)
        binding.viewpagerSale.setPageMargin(
            DisplayUtils.convertDpToPixel(mActivity, 5).toInt()
        )
        binding.viewpagerSale.setClipToPadding(false)
        binding.viewpagerSale.clearOnPageChangeListeners()
        binding.viewpagerSale.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // the progress bar max is (banner count * 100)
            override fun onPageSelected(position: Int) {
                // Example: with 3 banners the max is 300, and selecting position 1 sets the
                // progress to 200, which fills two thirds of the bar.
                binding.progressPager.setProgress((position + 1) * 100)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // category - padding
        binding.hsCategory.setClipToPadding(false)
        binding.hsCategory.setPadding(
            DisplayUtils.convertDpToPixel(
                mContext,
                20
            ).toInt(), 0, DisplayUtils.convertDpToPixel(mActivity, 20).toInt(), 0
        )

        // The listener is detached while the DISCOUNT tab is styled, then replaced below.
        binding.rgSale.setOnCheckedChangeListener(null)
        try {
            saleType = "DISCOUNT"
            // Index 0 is the DISCOUNT tab, matching the rb_special case in onSaleTabChecked.
            setTabTypeface(0)
        } catch (e: java.lang.Exception) {
        }

        // A tab change sets saleType and bolds the tab, then clears the category back to the first
        // chip without firing a request. It then rebuilds the sort options for the new type and
        // loads products from offset 0.
        binding.rgSale.setOnCheckedChangeListener { _, checkedId ->
            val checkedSaleType = onSaleTabChecked(checkedId)
            resetCategorySelection()
            setupSortFilter(checkedSaleType)
            showProgressDialog()
            requestProductData(0)
        }

        // Hidden until the sticky layout scrolls; the listener set further down shows it again.
        binding.gradientLine.setAlpha(0f)


        // 전시 카테고리 추가
        val scs: ArrayList<CategoryMenuItem> = ArrayList<CategoryMenuItem>()
        // The "all" entry is inserted first, so it becomes child 0, the chip that
        // resetCategorySelection checks.
        scs.add(CategoryMenuItem("전체", -1, "", null))

        // Iterates a copy of the global list, so the loop does not run over that list itself.
        for (tab in ArrayList(GlobalVariable.gCategoryList)) {
            val menuName = tab.name
            val displayCategorySn = java.lang.String.valueOf(tab.displayCategorySn)
            scs.add(
                CategoryMenuItem(
                    menuName,
                    -1,
                    displayCategorySn,
                    tab.children
                )
            )
        }


        // add category button
        if (binding.rgCategory.getChildCount() > 0) {
            binding.rgCategory.removeAllViews()
        }

        if (scs.size == 0) {
            binding.rgCategory.setVisibility(View.GONE)
        } else {
            for (fc in scs) {
                var rb: RadioButton? = null
                // If building one button throws, only that button is left out; the others are
                // still added.
                try {
                    val displayMenuId = fc.displayMenuId
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DisplayUtils.convertDpToPixel(mActivity, 34).toInt()
                    )
                    lp.rightMargin = DisplayUtils.convertDpToPixel(mActivity, 8).toInt()
                    rb = RadioButton(mActivity)
                    // The tag is what the category listener reads back into categorySn.
                    rb.tag = displayMenuId
                    rb.setText(fc.title)
                    rb.setBackgroundResource(R.drawable.selector_sale_tab)
                    rb.setTextColor(
                        androidx.core.content.ContextCompat.getColorStateList(
                            mActivity,
                            R.color.tab_text_sale_selector
                        )
                    )
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    rb.setLayoutParams(lp)
                    rb.setGravity(Gravity.CENTER_VERTICAL)
                    rb.setPadding(
                        DisplayUtils.convertDpToPixel(mActivity, 12).toInt(), 0,
                        DisplayUtils.convertDpToPixel(mActivity, 12).toInt(), 0
                    )
                    rb.setButtonDrawable(null)
                } catch (e: java.lang.Exception) {
                    rb = null
                }

                if (rb != null) {
                    binding.rgCategory.addView(rb)
                }
            }

            binding.rgCategory.setVisibility(View.VISIBLE)
        }

        // Runs after the buttons exist, so child 0 can be checked. The listener is attached only
        // after that check, so no request fires here.
        resetCategorySelection()


        // product adapter
        productAdapter =  SaleProductAdapter(mActivity)
        productAdapter!!.onProductClick = { }
        productAdapter!!.onGiftProductClick = GiftListPopupHandler(this)
        productAdapter!!.setHasStableIds(true)
        val lm = CustomLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        scrollListener = object : EndlessScrollListener(lm) {
            // loads the next page while more products remain
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Example: with totalCount 95 and a limit of 40, the requests use offsets 40 and
                // then 80. After 95 items are loaded, 95 < 95 is false and loading stops.
                if (!isLoading && productList.size < totalCount) {
                    isLoading = true
                    // The offset passed here is nonzero after the first page, so
                    // setSaleProductListView appends this page instead of clearing the list.
                    requestProductData(productList.size)
                }
            }

            override fun onCurrentLastIndex(lastIndex: Int) {}
        }
        binding.listView.setLayoutManager(lm)
        binding.listView.setHasFixedSize(false)
        binding.listView.clearOnScrollListeners()
        binding.listView.addOnScrollListener(scrollListener as EndlessScrollListener)
        val itemAnim = binding.listView.getItemAnimator()
        if (itemAnim is SimpleItemAnimator) {
            // Turning off change animations stops rows from cross-fading each time setListData
            // rebinds the whole list.
            itemAnim.supportsChangeAnimations = false
        }

        // add footer
        val listView = binding.listView
        try {
            val inflater = LayoutInflater.from(mActivity)
            mFooterView = inflater.inflate(R.layout.footer, null)!!
            noticeRolling = mFooterView.findViewById<RollingLayout?>(R.id.footer_notice_title)
            noticeGo = mFooterView.findViewById<ImageView?>(R.id.footer_notice_go)
            // A failure while inflating the footer is swallowed. In that case the footer notice
            // views stay null and mFooterView is never assigned.
            listView.addFooterView(mFooterView)
        } catch (e: java.lang.Exception) {
        }

        // add header
        val inflater = LayoutInflater.from(mActivity)
        // The header holds the count label and the sort button, so it must exist before
        // setupSortFilter runs.
        headerView = inflater.inflate(R.layout.layout_sale_list_header, null)!!
        tvCount = headerView.findViewById<TextView>(R.id.tv_count)!!
        tvSort = headerView.findViewById<TextView>(R.id.tv_sort)!!
        setupSortFilter("DISCOUNT")

        binding.listView.addHeaderView(headerView)
        binding.listView.adapter = productAdapter
        // The fragment itself handles pull-to-refresh through onRefresh and touches on the sticky
        // layout through onTouch.
        binding.pullToRefresh.setOnRefreshListener(this)
        binding.stickyLayout.setOnTouchListener(this)
        binding.stickyLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            binding.gradientLine.setAlpha(if (scrollY > 0) 1f else 0f)
        }


        // collect suspends until its flow completes, so saleList is collected in its own child
        // coroutine. Without that, saleProductList would be collected only after saleList ended.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // A null value is skipped, so only real screen data reaches the views.
                viewModel.saleList.collect {
                    if (it != null) responseSaleData(it)
                }
            }
            viewModel.saleProductList.collect {
                responseSaleProductData(it)
            }
        }

    }

    fun responseSaleData(data: SaleDataResponse) {
        try {
            // Fills the banner, the liked-product strip and the product list in that order, then
            // hides the progress dialog.
            lifecycleScope.launch {
                setBannerView(data.banner)
                setLikeProductView(data.myLikeProducts)
                setSaleProductListView(data.products)
                dismissProgressDialog()
            }
        } catch (e: Exception) {
            binding.lyBanner.toGone()
            dismissProgressDialog()
        }
    }

    fun responseSaleProductData(data: ProductList?) {
        try {
            lifecycleScope.launch {
                setSaleProductListView(data)
                // Cleared only after the page is applied, so the next load-more request sees the
                // updated productList size.
                isLoading = false
                dismissProgressDialog()
            }
        } catch (e: Exception) {
            isLoading = false
            dismissProgressDialog()
        }
    }

    fun setBannerView(list: List<BrandSection>?) {
        try {
            if (!list.isNullOrEmpty()) {
                binding.lyBanner.toVisible()
                bannerAdapter?.setData(list)
                val size = list.size
                // A single banner needs no position indicator. Example: 4 banners set the max to
                // 400 and the progress to 100, which marks the first page.
                if (size != 1) {
                    binding.progressPager.toVisible()
                    binding.progressPager.setMax(size * 100)
                    binding.progressPager.setProgress(100)
                } else {
                    binding.progressPager.toGone()
                }
            } else {
                // Null or empty banner data hides the whole banner area.
                binding.lyBanner.toGone()
            }
        } catch (e: Exception) {
        }
    }

    fun setLikeProductView(data: ProductList?) {
        try {
            // The strip is shown only when there is at least one online product.
            if (data != null && data.onlineProducts.size > 0) {
                binding.likeProduct.saleLikeLayout.toVisible()
                setLikeProductList(data)
            } else {
                binding.likeProduct.saleLikeLayout.toGone()
            }
        } catch (e: Exception) {
        }
    }

    fun setSaleProductListView(data: ProductList?) {
        try {
            // Returns without changes when the fragment is detached or the page is null.
            if (!isAdded || data == null) {
                return
            }
            totalCount = data.totalCount
            tvCount.text = HtmlCompat.fromHtml("총 <b>$totalCount</b>개의 상품", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // first page replaces the list
            if (offset == 0) {
                scrollListener?.resetState()
                productList.clear()
            }
            productList.addAll(data.products)
            productAdapter?.setListData(productList, saleType)
        } catch (e: Exception) {
        }
    }

    /**
     * This variant ignores offset and always replaces the list and scrolls to the top. A null page
     * or one with no products leaves the current list and count unchanged.
     */
    fun setSaleProductListView(data: SaleProductPageResponse?) {
        if (data != null) {
            try {
                val products = data.products
                if (products == null || products.size <= 0) {
                    return
                }
                totalCount = data.totalCount
                tvCount.text = HtmlCompat.fromHtml("총 <b>$totalCount</b>개의 상품", HtmlCompat.FROM_HTML_MODE_LEGACY)
                goTop()
                scrollListener?.resetState()
                productList.clear()
                productList.addAll(data.products)
                productAdapter?.setListData(productList, saleType)
            } catch (e: Exception) {
            }
        }
    }

    fun setLikeProductList(data: ProductList) {
        // The tooltip starts collapsed each time the strip is rebound. The info button toggles it
        // open and closed.
        binding.likeProduct.tooltipLayout.collapse()
        binding.likeProduct.saleLikeLayout.findViewById<ImageView>(R.id.sale_like_info_button)!!
            .setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
                val tooltipLayout = binding.likeProduct.tooltipLayout
                if (tooltipLayout.isExpanded) {
                    tooltipLayout.collapse()
                } else {
                    tooltipLayout.expand()
                }
            }, 853))
        val location = IntArray(2)
        val infoButton = binding.likeProduct.saleLikeLayout.findViewById<ImageView>(R.id.sale_like_info_button)!!
        val tooltipArrow = binding.likeProduct.saleLikeLayout.findViewById<AppCompatImageView>(R.id.tooltip_arrow)!!
        // align the tooltip arrow with the info button once it is laid out
        Handler(Looper.getMainLooper()).postDelayed({
            infoButton.getLocationInWindow(location)
            // Example: a button at window x 300 and 40px wide, with an arrow 20px wide, puts the
            // arrow at x 300 + 20 - 10 = 310, centred under the button.
            tooltipArrow.x = (location[0] + infoButton.width / 2 - tooltipArrow.width / 2).toFloat()
        }, 100L)
        val likeProduct = binding.likeProduct
        val title = data.title
        val saleLikeTitle = likeProduct.saleLikeTitle
        try {
            saleLikeTitle.text = SpanUtils.color(SpannableString("관심있는 상품이 할인 중이에요"), "#457cdb", 0, 7)
        } catch (e: Exception) {
        }
        if (data.onlineProducts.size > 0) {
            // Removes the spacing decoration added by an earlier call, so rebinding does not stack
            // spacing.
            if (likeProduct.rvPrd.itemDecorationCount > 0) {
                likeProduct.rvPrd.removeItemDecorationAt(0)
            }
            likeProduct.saleLikeLayout.visibility = View.VISIBLE
            val itemAnimator = likeProduct.rvPrd.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            // A new adapter and layout manager are created on every call, replacing the previous
            // ones.
            val likeAdapter = SaleLikeProductAdapter(mActivity)
            likeProduct.rvPrd.adapter = likeAdapter
            likeProduct.rvPrd.setHasFixedSize(false)
            // Spacing is added only when there is more than one item.
            if (data.onlineProducts.size > 1) {
                likeProduct.rvPrd.addItemDecoration(
                    SpaceItemDecoration(
                        DisplayUtils.convertDpToPixel(mActivity, 20),
                        DisplayUtils.convertDpToPixel(mActivity, 8),
                        DisplayUtils.convertDpToPixel(mActivity, 20)
                    )
                )
            }
            likeProduct.rvPrd.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            likeAdapter.setListData(data.onlineProducts)
            // The "view all" link appears only when the flag is exactly "Y".
            val isViewMore = data.viewMoreButtonYn == "Y"
            val viewMoreButtonName = data.viewMoreButtonName
            val cornerMore = binding.likeProduct.cornerMore
            if (isViewMore) {
                // Example: the name "Lip" gives "Lip 모두 보기" with its first 3 characters coloured.
                // A null or empty name falls back to the plain label.
                if (viewMoreButtonName != null && viewMoreButtonName.length > 0) {
                    cornerMore.cornerMoreTitle.text = SpanUtils.color(
                        SpannableString("$viewMoreButtonName 모두 보기"),
                        "#457cdb",
                        0,
                        viewMoreButtonName.length
                    )
                } else {
                    cornerMore.cornerMoreTitle.text = "모두 보기"
                }
                cornerMore.cornerMoreLayout.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
                    // The link scrolls down to the main product list and opens no other screen.
                    binding.stickyLayout.scrollToChild(binding.listView)
                }, 412))
                cornerMore.cornerMoreLayout.toVisible()
            } else {
                cornerMore.cornerMoreLayout.toGone()
            }
        } else {
            likeProduct.saleLikeLayout.visibility = View.GONE
        }
    }

    fun requestInitSaleData() {
        AppLog.e(TAG, "requestInitSaleData =================>")
        // Resetting offset to 0 makes the incoming product page replace the list.
        offset = 0
        try {
            this.saleType = "DISCOUNT"
            // This only bolds the DISCOUNT tab. It does not check its radio button; onRefresh does
            // that when needed.
            setTabTypeface(0)
        } catch (e: Exception) {
        }
        // The local copy shadows the field.
        val saleType = this.saleType
        resetCategorySelection()
        setupSortFilter(saleType)
        showProgressDialog()
        try {
            lifecycleScope.launch {
                // The result arrives through saleList, which is collected in initData.
                viewModel.requestSaleData(mContext)
            }
        } catch (e: Exception) {
            dismissProgressDialog()
        }
    }

    fun requestProductData(offset: Int) {
        // Stored so that setSaleProductListView knows whether the page should replace or extend
        // the list.
        this.offset = offset
        val map = HashMap<String, String>()
        map["containsCategories"] = "true"
        map["containsOutOfStock"] = "false"
        map["saleType"] = saleType
        // Example: a load-more after 40 items sends limit 40 and offset 40. categorySn is sent
        // only when it is not empty.
        map["limit"] = "40"
        map["offset"] = offset.toString()
        if (categorySn.length > 0) {
            map["categorySn"] = categorySn
        }
        // The helper turns the current sortType into the string sent as the sort parameter.
        map["sortType"] = ProdFilterHelper.makeFilterMap(sortType)
        try {
            lifecycleScope.launch {
                viewModel.requestSaleProduct(mContext, map)
            }
        } catch (e: Exception) {
            dismissProgressDialog()
        }
    }

    fun resetCategorySelection() {
        try {
            categorySn = ""
            // The listener is detached while child 0 is checked, so resetting the selection never
            // fires a request.
            binding.rgCategory.setOnCheckedChangeListener(null)
            if (binding.rgCategory.getChildAt(0) is RadioButton) {
                (binding.rgCategory.getChildAt(0) as RadioButton).isChecked = true
            }
            binding.rgCategory.setOnCheckedChangeListener { group, checkedId ->
                // the button tag holds the display category number
                categorySn = group.findViewById<View>(checkedId)?.tag?.toString() ?: ""
                showProgressDialog()
                requestProductData(0)
            }
        } catch (e: Exception) {
        }
    }

    fun setupSortFilter(saleType: String) {
        val list: MutableList<ProdFilter> = ArrayList()
        val bsItems = ArrayList<BottomSheetItem>()
        // Ending sales and free-gift sales have their own sort sets; every other sale type uses
        // the default "Sale" set.
        if ("COMING_TO_END_SALE" == saleType) {
            ProdFilterHelper.setAddSortTypeList(list, "Sale_end")
        } else if ("AWARD_FREE_GIFT" == saleType) {
            ProdFilterHelper.setAddSortTypeList(list, "Sale_freeGift")
        } else {
            ProdFilterHelper.setAddSortTypeList(list, "Sale")
        }
        // Requires the helper to add at least one filter; if it adds none, this index throws. Each
        // call also resets the sort to its first option.
        sortType = list[0]
        selectedSortIndex = 0
        ProdFilterHelper.setResetSelectedAttr_DefaultValue(tvSort, sortType)
        tvSort = headerView.findViewById<TextView>(R.id.tv_sort)!!
        tvSort.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
            val sortList: MutableList<ProdFilter> = ArrayList()
            // Reads the field at click time, not the parameter, so the options always match the
            // tab that is selected when the button is tapped.
            val sortKey = when (this.saleType) {
                "COMING_TO_END_SALE" -> "Sale_end"
                "AWARD_FREE_GIFT" -> "Sale_freeGift"
                else -> "Sale"
            }
            val sortSubList = ProdFilterHelper.setAddSortTypeList(sortList, sortKey)
            val sortItems: ArrayList<BottomSheetItem> = ProdFilterHelper.makeBottomSheetList(sortSubList)
            showBottomSheet(4371, "정렬", sortItems, object : PopupListener {
                override fun onBasicPopupListener(position: Int) {}
                override fun onRecyclerListener(code: Int, position: Int) {
                    // The helper adds a single ProdFilter to sortList; position indexes its
                    // sub-filters, which share the bottom-sheet items' order.
                    sortType = sortList[0]
                    showProgressDialog()
                    // Applying the chosen option, including updating the label and reloading, is
                    // left to this listener.
                    SaleFilterSelectListener(sortType, sortSubList, tvSort, this@SaleTabFragment)
                        .onRecyclerListener(code, position)
                }
            })
        }, 816))
    }

    fun onSaleTabChecked(checkedId: Int): String {
        // Each tab id sets saleType and bolds its tab. The typeface index assumes the tabs are in
        // this child order inside rgSale: special, end, gift, card, 1+1. An unknown id leaves
        // saleType unchanged and returns it.
        when (checkedId) {
            R.id.rb_1plus1 -> {
                setTabTypeface(4)
                saleType = "M_PLUS_N_PROMOTION"
            }

            R.id.rb_card -> {
                setTabTypeface(3)
                saleType = "AWARD_GIFT_CARD"
            }

            R.id.rb_end -> {
                setTabTypeface(1)
                saleType = "COMING_TO_END_SALE"
            }

            R.id.rb_gift -> {
                setTabTypeface(2)
                saleType = "AWARD_FREE_GIFT"
            }

            R.id.rb_special -> {
                setTabTypeface(0)
                saleType = "DISCOUNT"
            }
        }
        return saleType
    }

    /** 선택된 탭만 굵게 표시 */
    fun setTabTypeface(index: Int) {
        // Every child of rgSale is cast to RadioButton, so any other kind of child would throw a
        // ClassCastException.
        binding.rgSale.forEachIndexed { i, _ ->
            if (i == index) {
                (binding.rgSale.getChildAt(i) as RadioButton).setTypeface(null, Typeface.BOLD)
            } else {
                (binding.rgSale.getChildAt(i) as RadioButton).setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, only code that checks _binding can run safely; the binding getter throws.
        _binding = null
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Collapses the tooltip, stops the banner auto-scroll and stops the footer notice rolling,
        // so nothing keeps animating while the tab is hidden.
        val tooltipLayout = binding.likeProduct.tooltipLayout
        if (tooltipLayout.isExpanded) {
            tooltipLayout.collapse()
        }
        if (isAdded) {
            binding.viewpagerSale.stopAutoScroll()
        }
        noticeRolling?.stopRolling()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Only the first resume loads data. Later resumes only restart the banner auto-scroll and
        // the footer notice.
        if (needsInit) {
            needsInit = false
            requestInitSaleData()
        }
        binding.viewpagerSale.startAutoScroll()
        try {
            FooterNoticeHelper.setNoticeRollingView(mActivity, noticeRolling, noticeGo)
            FooterNoticeHelper.setFooterClick(mFooterView)
        } catch (e: Exception) {
        }
    }

    override fun onRefresh() {
        if (binding.pullToRefresh != null) {
            scrollListener?.resetState()
            selectedSortIndex = 0
            ProdFilterHelper.setResetSelectedAttr_DefaultValue(tvSort, sortType)
            // If another tab is checked, checking DISCOUNT fires the tab listener, which reloads
            // only the product list from offset 0. If DISCOUNT is already checked, the full screen
            // is reloaded instead.
            if (!binding.rbSpecial.isChecked) {
                binding.rbSpecial.isChecked = true
            } else {
                requestInitSaleData()
            }
            // The refresh indicator is hidden after a fixed second, whether or not the request has
            // finished.
            binding.pullToRefresh.postDelayed({
                binding.pullToRefresh.isRefreshing = false
            }, 1000L)
        }
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        // a touch outside the open tooltip only closes it
        val handled = if (!with(ViewExtensions) { binding.likeProduct.tooltipLayout.isInsideTouch(motionEvent) }) {
            // A touch outside the tooltip is left to the base class when the tooltip is closed.
            // When the tooltip is open, the touch only closes it and is consumed, so the same
            // touch does not scroll the layout. Touches inside the tooltip are always consumed.
            if (!binding.likeProduct.tooltipLayout.isExpanded) {
                false
            } else {
                val tooltipLayout = binding.likeProduct.tooltipLayout
                if (tooltipLayout.isExpanded) {
                    tooltipLayout.collapse()
                }
                true
            }
        } else {
            true
        }
        if (handled) {
            return true
        }
        return super.onTouch(view, motionEvent)
    }
}
