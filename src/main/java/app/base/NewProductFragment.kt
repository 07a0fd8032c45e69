/*
 * Shows the new-products tab, made of a vertical section list and a category radio row above a
 * two-column product grid with a footer. loadData queues a request whose response goes to
 * DataCallback, while convertNewPrdModel builds section items and setCategoryNewPrd flattens each
 * category's products into productItems and records where each category starts in
 * categoryPositions. Checking a radio jumps the grid to that start index. While radioSyncEnabled
 * is true, scrolling the grid calls reloadRadioPosition through CategoryScrollListener, which
 * checks the radio of the first visible product. The binding exists only from initContentView to
 * onDestroyView, so many methods wrap their binding!! calls in try.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.R
import app.api.ApiCallQueue
import app.binding.FragmentTabNewProductBinding
import app.callback.ActionConsumer
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.feed.MainNewProductAdapter
import app.feed.ProductSectionAdapter
import app.home.NewTabProductRequest
import app.newtab.ListItem
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import app.widget2.CategoryRadioButton
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout
import app.store.ViewActionRunnable
import app.ui.decor.ItemSpaceDecoration
import app.util2.AppLog
import app.util2.DisplayUtils
import app.util2.CommonUtil
import app.util2.FooterNoticeHelper
import app.sale.model.Product
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.alvobex.amorepacificmall.utils.anim.RollingLayout

class NewProductFragment : BaseMainTabFragment() {

    /** 스크롤 시 카테고리 radio 위치 연동 여부 **/
    var radioSyncEnabled = false

    /** 최신화면 목록 리스트 **/
    val productItems = arrayListOf<Product>()

    /** part 화면 스크롤과 카테고리 좌표 연동 **/
    val categoryPositions = HashMap<String, Int>()

    /**
     * Read with !! almost everywhere, so a call made after onDestroyView throws unless it sits
     * inside a try.
     */
    var binding : FragmentTabNewProductBinding? = null

    /**
     * Adapter for the section list (listView), filled through setNewProductCornerView.
     */
    var categoryAdapter : ProductSectionAdapter? = null
    /**
     * Adapter for the product grid, filled through setCategoryProductListView and also read by
     * GridSpanSizeLookup to choose span sizes.
     */
    var productAdapter : MainNewProductAdapter? = null

    /**
     * Two-span grid manager created in initData, before CategoryScrollListener is attached,
     * because that listener dereferences it on every scroll.
     */
    var gridManager : CustomGridLayoutManager? = null

    /** footer 는 list 의 맨 밑에 문구를 보내주기 위해서 사용 됨 */
    lateinit var mFooterView: View
    /** footer 이벤트 스크롤 처리 **/
    var noticeRollingView : RollingLayout? = null
    /**
     * Both footer views stay null if inflating the footer fails, which is why onFragmentPause
     * checks noticeRollingView before stopping it.
     */
    var noticeGoView : ImageView? = null

    /**
     * 카테고리 이동 position 값
     */
    var lastCategoryScrollX = 0

    /**
     * 파트 상품 정보
     */
    var data : ListItem<*>? = null

    companion object {
        /**
         * Stores the tab index under "mainTabPosition", and initParam reads it back into
         * mTabPosition.
         */
        fun newInstance(mainTabPosition : Int) : NewProductFragment {
            val fragment = NewProductFragment()
            val arg = Bundle()
            arg.putInt("mainTabPosition", mainTabPosition)
            fragment.setArguments(arg)
            return fragment
        }
    }

    /**
     * 응답 데이터를 신상품 화면 section 목록으로 변환
     */
    fun convertNewPrdModel(model: ListItem<*>): List<ListItem<*>> {
        // Sections always come out in the order thumbnail, list, under_price, news, beauty_tester,
        // and each is added only when its data is present. If an exception is thrown partway, the
        // sections added so far are returned. For example, a model with only lowPrices set, plus
        // newArrivalNews with empty mainContent, yields the single item "new_product_under_price".
        val list = ArrayList<ListItem<*>>()
        try {
            if (!CommonUtil.isEmpty(model.monthlyNew)) {
                list.add(ListItem("new_product_thumbnail", model.monthlyNew))
            }
            val newArrivalProducts = model.newArrivalProducts
            if (newArrivalProducts != null) {
                list.add(ListItem("new_product_list", newArrivalProducts))
            }
            val lowPrices = model.lowPrices
            if (lowPrices != null) {
                list.add(ListItem("new_product_under_price", lowPrices))
            }
            val newArrivalNews = model.newArrivalNews
            // News and beauty tester sections need non-empty inner content as well as a non-null
            // object, while the list and under-price sections only need to be non-null.
            if (newArrivalNews != null && !CommonUtil.isEmpty(newArrivalNews.mainContent)) {
                list.add(ListItem("new_product_news", model.newArrivalNews))
            }
            val beautyExp = model.beautyExp
            if (beautyExp != null && !CommonUtil.isEmpty(beautyExp.list)) {
                list.add(ListItem("new_product_beauty_tester", model.beautyExp))
            }
        } catch (e: Exception) {
        }
        return list
    }

    fun goViewholderTop(pos: Int) {
        if (binding != null && binding!!.listView != null) {
            // The negative dy moves the content toward its top by pos pixels. For example, pos 300
            // scrolls the list up by 300px. It is triggered by the "viewholder_top" event bus
            // message.
            binding!!.listView.smoothScrollBy(0, -pos)
        }
    }

    /**
     * 상품 목록의 첫 항목과 같은 카테고리의 radio 를 선택
     */
    fun reloadRadioPosition(index: Int) {
        // Index 0 and RecyclerView.NO_POSITION (-1) are skipped, so the checked radio is not
        // changed at the very top of the grid or when no item is completely visible.
        if (index > 0) {
            try {
                val count: Int = binding!!.lyCategory.rgCategory.getChildCount()
                for (i in 0 until count) {
                    val categoryRadio: CategoryRadioButton =
                        binding!!.lyCategory.rgCategory.getChildAt(i) as CategoryRadioButton
                    // Matching is by substring: the first radio, in row order, whose text is
                    // contained in the product's categoryName wins.
                    if (productItems.isNotEmpty() && productItems.size > index) {
                        val product: Product? = productItems[index]
                        var match = false
                        if (product != null && product.categoryName != null &&
                            product.categoryName.contains(categoryRadio.getTextWith().toString())
                        ) {
                            match = true
                        }
                        if (match) {
                            // Setting isChecked fires CategoryTabListener2.onCheckedChanged, which
                            // clears radioSyncEnabled and scrolls the grid to the category's
                            // recorded start.
                            scrollCategoryTo(i, DisplayUtils.convertDpToPixel(mContext, 20))
                            val radioButton: CategoryRadioButton =
                                binding!!.lyCategory.rgCategory.getChildAt(i) as CategoryRadioButton
                            radioButton.isChecked = true
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                AppLog.e(e)
            }
        }
    }

    /**
     * 첫 번째 카테고리만 선택 상태로 되돌림
     */
    fun resetRadioButton() {
        // Each radio is set individually so that only index 0 ends up checked. The row then
        // scrolls with a 20dp offset, which scrollCategoryTo turns into a 52dp shift left.
        try {
            if (binding!!.lyCategory.rgCategory.childCount > 0) {
                val rgCategory = binding!!.lyCategory.rgCategory
                for (i in 0 until rgCategory.childCount) {
                    val categoryRadio = binding!!.lyCategory.rgCategory.getChildAt(i) as CategoryRadioButton
                    categoryRadio.isChecked = i == 0
                }
            }
            scrollCategoryTo(0, DisplayUtils.convertDpToPixel(mContext, 20))
        } catch (e: Exception) {
        }
    }

    /**
     * 카테고리별 신상품 목록을 만들고 카테고리 시작 위치를 저장
     */
    fun setCategoryNewPrd(model: ListItem<*>): List<Product> {
        try {
            // With no category data, the previous productItems are returned unchanged rather than
            // cleared.
            if (model.newProsByCategories == null) {
                return productItems
            }
            productItems.clear()
        } catch (e: Exception) {
            return productItems
        }
        try {
            categoryPositions.clear()
            // Counts indexes in productItems. Each kept category takes products.size plus one slot
            // for its trailing "buttontype" item. For example, A with 4 products and B with 3
            // products start at 0 and 5, and the next category starts at 9.
            var position = 0
            for (category in model.newProsByCategories.categoryProducts) {
                try {
                    // If categorySn cannot be converted, the exception is swallowed and the
                    // category is kept rather than skipped.
                    val categorySn = category.categorySn.toLong()
                    // 전체 카테고리 목록에 없는 카테고리는 제외
                    if (GlobalVariable.gCategoryList.none { it.displayCategorySn == categorySn }) {
                        continue
                    }
                } catch (e: Exception) {
                }
                // A repeated category name overwrites the earlier start index.
                categoryPositions[category.categoryName] = position
                for (product in category.products) {
                    product.categorySn = category.categorySn
                    product.categoryName = category.categoryName
                    productItems.add(product)
                }
                position += category.products.size + 1
                val buttonItem = Product()
                buttonItem.prodTypeCode = "buttontype"
                buttonItem.categoryName = category.categoryName
                buttonItem.categorySn = category.categorySn
                productItems.add(buttonItem)
            }
        } catch (e: Exception) {
        }
        return productItems
    }

    /**
     * Requires initData to have created productAdapter, otherwise !! throws.
     */
    fun setCategoryProductListView(list: List<Product>) {
        productAdapter!!.setList(list)
    }

    fun setNewProductCornerView(list: List<ListItem<*>>) {
        categoryAdapter!!.setParsingItem(list)
    }

    /**
     * Returns 1 once listView has scrolled past viewTopPosition. It returns 0 otherwise, including
     * when there is no binding or an exception is thrown.
     */
    override fun getListPosition(): Int {
        try {
            if(binding != null) {
                if(viewTopPosition < binding!!.listView.computeVerticalScrollOffset()) {
                    return 1
                } else {
                    return 0
                }
            } else {
                return 0
            }
        }
        catch (e : Exception) {
            return 0
        }
    }

    override fun goTop() {
        super.goTop()
        try {
            if (binding != null) {
                val mStickyLayout = binding!!.stickyLayout
                // After the base goTop, the sticky container scrolls so that listView is at its
                // top.
                mStickyLayout.scrollToChild(binding!!.listView)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun initContentView(): View {
        // Inflates with the fragment's own layout inflater. binding stays non-null from here until
        // onDestroyView.
        binding = FragmentTabNewProductBinding.inflate(getLayoutInflater())
        return binding!!.root
    }

    override fun initParam() {
        super.initParam()
        try {
            // requireArguments throws when no arguments were set. The catch then leaves
            // mTabPosition at its previous value.
            mTabPosition = requireArguments().getInt("mainTabPosition")
        }
        catch(e : Exception) {}
    }

    override fun initData() {
        super.initData()
        binding!!.pullToRefresh.setOnRefreshListener(this)
        binding!!.stickyLayout.setOnTouchListener(this)
        // A separate CategoryTabListener2 instance handles vertical scroll changes, which drive
        // the gradient line's alpha.
        binding!!.stickyLayout.setOnVerticalScrollChangeListener(CategoryTabListener2())

        // part 목록 리스트
        binding!!.listView.setHasFixedSize(true)
        binding!!.listView.setLayoutManager(CustomLayoutManager(mContext, RecyclerView.VERTICAL, false))
        categoryAdapter = ProductSectionAdapter(mContext)
        binding!!.listView.setAdapter(categoryAdapter!!)

        // part 목록 와 데이터 매핑
        val globalCategoryList = GlobalVariable.gCategoryList
        try {
            // Iterates a copy of the global list, so the loop works on a fixed snapshot.
            val categoryList = ArrayList(globalCategoryList)
            // Each radio is 78dp wide with 3dp left, top and right margins.
            val radioWidth = DisplayUtils.convertDpToPixel(mContext, 78)
            val marginLeft = DisplayUtils.convertDpToPixel(mContext, 3)
            val marginTop = DisplayUtils.convertDpToPixel(mContext, 3)
            val cateSize = categoryList.size

            for (i in 0 until cateSize) {
                // A failure while building one category only skips that radio, and the others are
                // still added.
                try {
                    val params = RelativeLayout.LayoutParams(radioWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.setMargins(marginLeft, marginTop, marginLeft, 0)

                    val categoryRadio = CategoryRadioButton(mContext, false)
                    categoryRadio.setImageResource(categoryList[i].imgUrl)
                    categoryRadio.setTextWith(categoryList[i].name)
                    categoryRadio.setButtonDrawable(null)
                    categoryRadio.setBackground(null)

                    // The tag holds the category name that onCheckedChanged looks up in
                    // categoryPositions, so it must equal the categoryName in the response.
                    categoryRadio.tag  = categoryList[i].name
                    categoryRadio.layoutParams = params
                    binding!!.lyCategory.rgCategory.addView(categoryRadio)

                } catch (e : Exception) {
                }
            }
            // 1번째 카테고리를 강제 체크
            if(cateSize > 0) {
                // Checked before the listener is attached below, so this initial check does not
                // trigger onCheckedChanged.
                val firstRadioBtn: RadioButton =
                    binding!!.lyCategory.rgCategory.getChildAt(0) as RadioButton
                firstRadioBtn.isChecked = true
            }
        } catch (e : Exception) {
        }

        // RadioGroup 이벤트를 처리
        binding!!.lyCategory.rgCategory.setOnCheckedChangeListener(null as RadioGroup.OnCheckedChangeListener?)
        // Clears any earlier listener before attaching, so only one handler reacts to checks.
        binding!!.lyCategory.rgCategory.setOnCheckedChangeListener(CategoryTabListener2())

        // product grid adapter
        val topSpacingItemDecoration : ItemSpaceDecoration = ItemSpaceDecoration(2, DisplayUtils.convertDpToPixel(mContext, 4), DisplayUtils.convertDpToPixel(mContext, 20))
        gridManager = CustomGridLayoutManager(mContext, 2)
        // Only view type 13 takes one of the two spans. Every other item, including the footer,
        // takes the full row.
        gridManager!!.setSpanSizeLookup(GridSpanSizeLookup(this))
        binding!!.productRecyclerview.setLayoutManager(gridManager)
        binding!!.productRecyclerview.addItemDecoration(topSpacingItemDecoration)

        binding!!.productRecyclerview.setHasFixedSize(true)


        productAdapter = MainNewProductAdapter(mContext)
        binding!!.productRecyclerview.setAdapter(productAdapter!!)
        val productRecyclerview = binding!!.productRecyclerview
        try {
            // If this fails, the lateinit mFooterView stays uninitialised, and reading it in
            // onFragmentResume throws an exception that is caught there.
            mFooterView = LayoutInflater.from(mActivity).inflate(R.layout.footer, null)
            noticeRollingView = mFooterView.findViewById<RollingLayout>(R.id.footer_notice_title)
            noticeGoView = mFooterView.findViewById<ImageView>(R.id.footer_notice_go)
            productRecyclerview.addFooterView(mFooterView)
        } catch (ignored: Exception) {
        }
        binding!!.productRecyclerview.addOnScrollListener(CategoryScrollListener(this))
    }

    /**
     * 상단 part 리스트 단계별 rank 메뉴에 대한 상품을 조회함
      */
    fun loadData() {
        // The dialog is closed by DataCallback.onFailure.
        showProgressDialog()
        ApiCallQueue.getInstance().addCall(NewTabProductRequest(getContext(), DataCallback(this)))
        // Queuing alone does not start the request, so runNext is needed to start it.
        ApiCallQueue.getInstance().runNext()
    }

    override fun onRefresh() {
        loadData()
        // Posts ViewActionRunnable with code 6 one second later, whether or not the request has
        // finished.
        binding!!.pullToRefresh.postDelayed(ViewActionRunnable(this, 6), 1000)
    }

    private inner class CategoryTabListener2 : RadioGroup.OnCheckedChangeListener, ConsecutiveScrollerLayout.OnVerticalScrollChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId : Int) {
            // findViewById can return null, for example when checkedId is -1 after the group is
            // cleared.
            val radioButton: CategoryRadioButton? = group.findViewById(checkedId)
            // radio 버튼을 선택한 경우
            if (radioButton != null) {
                if (radioButton.isChecked == true) {
                    try {
                        // Disabled so that the grid jump below does not feed back into
                        // reloadRadioPosition. Within this listener, only the catch sets it back
                        // to true.
                        radioSyncEnabled = false
                        radioButton.setTypefaceBold()
                        if (categoryPositions.containsKey(radioButton.getTag().toString())) {
                            val categoryPosition: Int = categoryPositions[radioButton.getTag().toString()]!!
                            // Jumps without animation to the category's first product. With offset
                            // 0, the row scroll for index 0 lands on the first radio's left edge
                            // with no 52dp shift.
                            binding!!.productRecyclerview.scrollToPosition(categoryPosition)
                            scrollCategoryTo(group.indexOfChild(radioButton), 0)
                        }

                        // 기존 선택된 내역을 해제하기 위한 item의 child 영역 갯수만큼
                        // checked 상태를 가져와서 활성화 처리
                        for (i in 0 until group.childCount) {
                            // 모든 자식 항목을 확인
                            val categoryRadio = group.getChildAt(i) as CategoryRadioButton
                            // 체크 상태외는 모두 초기화 한다.
                            if (categoryRadio.isChecked == false) {
                                // 선택 항목의 타입이 bold 를 초기화
                                categoryRadio.setTypefaceNormal()
                            }
                        }
                    } catch (e: Exception) {
                        radioSyncEnabled = true
                    }
                }
            }
        }

        /**
         * The line is fully shown only when dy reaches detail_scroll_point_max (which also has to
         * be above detail_scroll_point), and is hidden otherwise.
         */
        override fun onScrollChange(v: View?, dy: Int, oldScrollY: Int, scrollState: Int) {
            // 스크롤 위치에 따라 상단 카테고리 구분선 표시
            binding!!.lyCategory.gradientLine.setAlpha(0F)
            if(dy > mContext.resources.getDimensionPixelOffset(R.dimen.detail_scroll_point).toDouble()) {
                if(dy >= mContext.resources.getDimensionPixelOffset(R.dimen.detail_scroll_point_max).toDouble()) {
                    binding!!.lyCategory.gradientLine.setAlpha(1F)
                } else {
                    binding!!.lyCategory.gradientLine.setAlpha(0F)
                }
            } else {
                binding!!.lyCategory.gradientLine.setAlpha(0F)
            }
        }
    }

    /**
     * Computes x as the child's left edge plus offset, then subtracts 52dp unless both the index
     * and the offset are 0. For example, at 3x density, index 2 with left 252px and a 20dp (60px)
     * offset gives 252 + 60 - 156 = 156. An out-of-range index makes getChildAt return null, and
     * the exception is caught.
     */
    fun scrollCategoryTo(categoryIndex: Int, offset: Int) {
        try {
            if (binding!!.lyCategory.rgCategory.childCount == 0) {
                return
            }
            val width: Int = DisplayUtils.convertDpToPixel(mContext, 52)
            var x: Int = binding!!.lyCategory.rgCategory.getChildAt(categoryIndex).getLeft() + offset
            if (categoryIndex > 0 || offset > 0) {
                x -= width
            }
            // Skips repeated scrolls to the same x, except that x 0 always scrolls, so returning
            // to the start is never suppressed.
            if (x == 0 || x != lastCategoryScrollX) {
                lastCategoryScrollX = x
                binding!!.lyCategory.hscrollRankCategory.smoothScrollTo(x, 0)
            }
        } catch (e: Exception) {
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Loads only while data is null. Otherwise a resume keeps the current content.
        if(data == null) {
            loadData()
            binding!!.lyCategory.gradientLine.setAlpha(0F)
        }

        try {
            // The rolling notice is set up again on each resume and stopped in onFragmentPause.
            FooterNoticeHelper.setNoticeRollingView(mContext, noticeRollingView, noticeGoView)
            FooterNoticeHelper.setFooterClick(mFooterView)
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        if(noticeRollingView != null) {
            noticeRollingView!!.stopRolling()
        }
    }

    override fun subScripEvent() {
        super.subScripEvent()

        try {
            // Delivers MessageItem events on the main thread, and only "viewholder_top" messages
            // act, scrolling the list by item.pos.
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    ActionConsumer(18, { item: MessageItem ->
                        // cell 최상단 이동을 위함.
                        if("viewholder_top" == item.msg) {
                            val pos = item.pos
                            goViewholderTop(pos)
                        }
                    })
                )
            // Registered with Disposables so that the subscription can be disposed with the
            // others.
            Disposables.add(mSubscription)
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding. Later callbacks that use binding!! outside a try, such as
        // onRefresh or onScrollChange, throw.
        binding = null
    }
}
