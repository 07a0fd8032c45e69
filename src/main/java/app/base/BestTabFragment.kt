/*
 * Shows a ranked product list in a two-span grid, with a header, a sticky category bar and a
 * rolling-notice footer. Two check boxes, only one checked at a time, switch between a category
 * radio row and a skin-type radio row. Each selection sets dpType and categoryId and calls
 * requestData, which queues a ranking request; its callback fills the shared products list and
 * hands it to the adapter. initContentView stores the binding, initData builds the views, the
 * first request waits for onFragmentResume, and onDestroyView clears the binding.
 */
package app.base

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.adapter.BestListAdapter
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.alvobex.amorepacificmall.utils.anim.RollingLayout

import io.ralvotro.mpm.event.IMQAOnClickListener

import app.analytics.TabTagging
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.sale.model.ProductList
import app.binding.FragmentTabRankBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.home.BestRankRequest
import app.home.section.RadioGroupListener
import app.home3.Category
import app.sale.model.Product
import app.store.ViewActionRunnable
import app.ui.decor.ItemSpaceDecoration
import app.util.date.DateUtil
import app.util2.AppLog
import app.util2.DisplayUtils
import app.util2.FooterNoticeHelper
import app.widget2.CategoryRadioButton

class BestTabFragment : BaseMainTabFragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Set in initContentView and cleared in onDestroyView. The non-null assertions across this
     * class assume they run between those two points.
     */
    var binding: FragmentTabRankBinding? = null
    var adapter: BestListAdapter? = null
    var layoutManager: CustomGridLayoutManager? = null
    /**
     * True while the skin-type row is shown. onRefresh reads it to decide how to reset the
     * filters.
     */
    var isSkinTypeMode = false

    var footerView: View? = null
    var noticeRolling: RollingLayout? = null

    /**
     * Guards the single default request made on the first onFragmentResume.
     */
    var isFirstLoad = true
    var footerGoImage: ImageView? = null
    /**
     * One list reused across requests. Page 0 clears it, later pages append to it, and a failure
     * empties it before it goes to the adapter.
     */
    val products = ArrayList<Product>()
    /**
     * The current request type and category. requestData overwrites both, and the response
     * callbacks read dpType to pick the adapter's content type.
     */
    var dpType: String = "APP_008_ORD_RANK2"
    var categoryId = "CTG000"

    /**
     * Position 0 is the All button that initData adds first, so position n maps to gCategoryList[n
     * - 1]; position 3 gives gCategoryList[2]. Zero or negative positions fall back to CTG000.
     */
    fun selectCategory(position: Int) {
        categoryId = if (position > 0) {
            GlobalVariable.gCategoryList[position - 1].displayCategoryId
        } else {
            "CTG000"
        }

        // A category selection always uses the category ranking type and restarts at page 0.
        dpType = "APP_008_ORD_RANK2"
        requestData(dpType, categoryId, 0)
    }

    /**
     * Maps each skin-type radio id to an attribute category. An id not listed keeps the previous
     * categoryId, while dpType still switches to the attribute ranking.
     */
    fun selectSkinType(checkedId: Int) {
        when (checkedId) {
            R.id.rb_skintype_all -> {
                categoryId = "ATT000"
            }
            R.id.rb_moisturizing -> {
                categoryId = "ATT008"
            }
            R.id.rb_antiaging -> {
                categoryId = "ATT006"
            }
            R.id.rb_whitening -> {
                categoryId = "ATT005"
            }
            R.id.rb_wrinkle -> {
                categoryId = "ATT002"
            }
            R.id.rb_acne -> {
                categoryId = "ATT004"
            }
            R.id.rb_nutrition -> {
                categoryId = "ATT001"
            }
            R.id.rb_keratin -> {
                categoryId = "ATT007"
            }
            R.id.rb_sensitive -> {
                categoryId = "ATT003"
            }
        }

        dpType = "APP_BCS_ATTR_RANK"
        requestData(dpType, categoryId, 0)
    }

    /**
     * Returns 1 once the sticky layout has scrolled past viewTopPosition. Otherwise it returns 0,
     * which also covers a missing binding.
     */
    override fun getListPosition(): Int {
        binding?.run {
            if (viewTopPosition < stickyLayout.computeVerticalScrollOffset()) {
                return 1
            }
        }
        return 0
    }

    override fun goTop() {
        super.goTop()

        // Scrolls back to the header and hides the category bar's gradient line. Any exception is
        // recorded to Crashlytics instead of being thrown.
        try {
            binding?.run {
                stickyLayout.scrollToChild(topView.lyTop)
                lyCategory.gradientLine.alpha = 0.0f
            }
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun initContentView(): View {
        // The binding is stored before its root is returned, so initData can read it afterwards.
        binding = FragmentTabRankBinding.inflate(layoutInflater)
        return binding!!.root
    }


    override fun initData() {
        super.initData()

        // The fragment itself is the refresh and touch listener; scroll changes go to a separate
        // CategoryTabListener.
        binding!!.pullToRefresh.setOnRefreshListener(this)
        binding!!.stickyLayout.setOnVerticalScrollChangeListener(CategoryTabListener(this))
        binding!!.stickyLayout.setOnTouchListener(this)

        // Header setup. A failure anywhere in this block is swallowed and skips the rest of it,
        // including the two check-box listeners.
        try {
            //헤더
            binding!!.topView.rankDate.text =
                DateUtil.getToday("yyyy.MM.dd") + getString(R.string.ranking_header_sub)

            //화면 width 확인
            val size = DisplayUtils.getRealScreenSize(mContext)
            // On screens narrower than 1000 real pixels, the title is squeezed horizontally to 88
            // percent.
            if (size.x < 1000) {
                binding!!.topView.rankTitle.textScaleX = 0.88f
            }

            // The date text and the tooltip close button both go to TooltipClickListener, told
            // apart by its second argument, 0 or 1.
            binding!!.topView.rankDate.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    TooltipClickListener(this, 0),
                    338
                )
            )
            binding!!.tooltipClose.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    TooltipClickListener(this, 1),
                    339
                )
            )

            binding!!.topView.cbCategory.setOnCheckedChangeListener(this)
            binding!!.topView.cbSkinType.setOnCheckedChangeListener(this)
        } catch (e: Exception) {
        }

        // Builds one button per category plus a leading All button, so the loop runs
        // gCategoryList.size + 1 times. With 5 categories it makes 6 buttons, tagged 0 to 5.
        try {
            //커스텀 라디오그룹 바인딩(카테고리)
            val size: ArrayList<Category> = ArrayList(GlobalVariable.gCategoryList)

            //라디오 버튼 너비 계산
            val rtnInt = DisplayUtils.convertDpToPixel(mContext, DESTINATION_WIDTH)
            // Every button is 78 dp wide, with 3 dp left, top and right margins. These are
            // converted to pixels once, before the loop.
            val leftMargin = DisplayUtils.convertDpToPixel(mContext, LEFT_MARGIN)
            val topMargin = DisplayUtils.convertDpToPixel(mContext, TOP_MARGIN)

            for (i in 0 until size.size + 1) {
                // Each button has its own try, so a failing category is skipped while the
                // remaining ones are still added.
                try {

                    val params = RelativeLayout.LayoutParams(
                        rtnInt,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    //여백 조절
                    params.setMargins(leftMargin, topMargin, leftMargin, 0)

                    val radioButton = CategoryRadioButton(mContext, false)

                    if (i == 0) {
                        //all
                        radioButton.setImageResource(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.icon_gift_all,
                                null
                            )
                        )
                        radioButton.setTextWith(getString(R.string.all_category_name))
                        radioButton.changeDefaultBackground()
                    } else {
                        radioButton.setImageResource(size[i - 1].imgUrl)
                        radioButton.setTextWith(size[i - 1].name)
                    }

                    // Clears the default radio circle and background so only the custom image and
                    // text show. The tag records the loop index.
                    radioButton.setButtonDrawable(null)
                    radioButton.background = null
                    radioButton.tag = i
                    radioButton.layoutParams = params

                    //라디오 그룹에 추가
                    binding!!.lyCategory.rgCategory.addView(radioButton)
                } catch (e: Exception) {

                }
            }

            // The first button is checked before the group listener is attached below, so this
            // initial selection sends no request.
            val tabAll = binding!!.lyCategory.rgCategory.getChildAt(0) as RadioButton
            tabAll.isChecked = true
        } catch (e: Exception) {

        }

        binding!!.lyCategory.rgCategory.setOnCheckedChangeListener(CategoryTabListener(this))
        binding!!.lyCategory.rgSkintype.setOnCheckedChangeListener(RadioGroupListener(this, 3))

        //adapter 연결
        adapter = BestListAdapter(mActivity)

        val listView = binding!!.listView
        //footer
        try {
            // The footer is inflated without a parent and added to the list. If a step fails,
            // footerView or the notice views may stay null, and pause and resume handle that
            // through a safe call or a try.
            val inflater = LayoutInflater.from(mActivity)
            footerView = inflater?.inflate(R.layout.footer, null)

            noticeRolling = footerView?.findViewById(R.id.footer_notice_title)
            footerGoImage = footerView?.findViewById(R.id.footer_notice_go)
            listView.addFooterView(footerView!!)
        } catch (e: Exception) {

        }

        //그리드 레이아웃 세팅
        val itemGap = DisplayUtils.convertDpToPixel(mContext, 4)
        // The grid has VIEW_TYPE_COUNT (2) spans, so BestSpanSizeLookup's one-span items sit two
        // per row. The decoration puts 4 dp between items and 20 dp at the bottom.
        val bottomGap = DisplayUtils.convertDpToPixel(mContext, 20)
        val decoration = ItemSpaceDecoration(VIEW_TYPE_COUNT, itemGap, bottomGap)
        layoutManager = CustomGridLayoutManager(mContext, VIEW_TYPE_COUNT)
        layoutManager!!.spanSizeLookup = BestSpanSizeLookup(this)
        binding!!.listView.layoutManager = layoutManager
        binding!!.listView.addItemDecoration(decoration)
        binding!!.listView.setHasFixedSize(true)
        binding!!.listView.isFocusable = false

        binding!!.listView.layoutManager!!.height
        // The adapter is attached last, after the layout manager and decoration are in place.
        binding!!.listView.adapter = adapter

        AppLog.d("===============================================================================")
        AppLog.d("onCreateView BestTabFragment")
        AppLog.d("===============================================================================")
    }


    override fun initParam() {
        super.initParam()

        try {
            // Reads the position stored by newInstance. If the arguments are missing,
            // requireArguments throws and mTabPosition keeps its previous value.
            mTabPosition = requireArguments().getInt("mainTabPosition")
        } catch (e: Exception) {
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The two check boxes work as a toggle pair. Checking one unchecks and re-enables the
        // other, and disables itself so it cannot be unchecked directly. The resulting call for
        // the unchecked box has isChecked false and does nothing.
        when (buttonView.id) {
            R.id.cb_category -> {  //카테고리별 보기
                if (isChecked) {
                    binding!!.topView.cbSkinType.isChecked = false
                    binding!!.topView.cbCategory.isEnabled = false
                    binding!!.topView.cbSkinType.isEnabled = true
                    isSkinTypeMode = false
                    binding!!.lyCategory.hscrollRankCategory.visibility = View.VISIBLE
                    binding!!.lyCategory.hscrollRankSkintype.visibility = View.GONE
                    // Requests the all-category ranking, then scrolls the row back to its start
                    // and checks its first button.
                    selectCategory(0)
                    binding!!.lyCategory.hscrollRankCategory.fullScroll(View.FOCUS_LEFT) //hscroll 초기화

                    //radiogrouop 전체선택으로
                    val all = binding!!.lyCategory.rgCategory.getChildAt(0) as RadioButton
                    all.isChecked = true

                    TabTagging.sendBestTabTagging("BEST매장_토글버튼", "카테고리별")
                }
            }
            R.id.cb_skin_type -> { //피부 고민별 보기

                if (isChecked) {
                    binding!!.topView.cbCategory.isChecked = false
                    binding!!.topView.cbCategory.isEnabled = true
                    binding!!.topView.cbSkinType.isEnabled = false
                    isSkinTypeMode = true
                    binding!!.lyCategory.hscrollRankCategory.visibility = View.GONE
                    binding!!.lyCategory.hscrollRankSkintype.visibility = View.VISIBLE
                    // Passing the All id makes selectSkinType use ATT000 and the attribute ranking
                    // type. The row is then scrolled back, and its first button is checked and
                    // bolded.
                    selectSkinType(R.id.rb_skintype_all)
                    binding!!.lyCategory.hscrollRankSkintype.fullScroll(View.FOCUS_LEFT) //hscroll 초기화

                    //radiogrouop 전체선택으로
                    val all = binding!!.lyCategory.rgSkintype.getChildAt(0)as RadioButton
                    all.isChecked = true

                    highlightSelectedRadio(binding!!.lyCategory.rgSkintype, 0)

                    TabTagging.sendBestTabTagging("BEST매장_토글버튼", "피부 고민별")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, so the view-dependent methods above are meant to run only
        // before this.
        binding = null
    }

    override fun onFragmentPause() {
        super.onFragmentPause()

        // Rolling stops while the tab is paused; onFragmentResume sets the notice up again.
        noticeRolling?.stopRolling()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        // Only the first resume loads data, using the same defaults as the field initialisers.
        // Later resumes keep the current list.
        if (isFirstLoad) {
            isFirstLoad = false
            requestData("APP_008_ORD_RANK2", "CTG000", 0)
        }

        // The footer notice and its click are set up again on every resume, after onFragmentPause
        // stopped the rolling.
        try {
            FooterNoticeHelper.setNoticeRollingView(mContext, noticeRolling, footerGoImage)
            FooterNoticeHelper.setFooterClick(footerView)
        } catch (e: Exception) {
        }
    }

    override fun onHeaderScrollStateCallBack(flag: Int) {
        super.onHeaderScrollStateCallBack(flag)
    }

    override fun onRefresh() {

        if (null == binding!!.pullToRefresh) {
            return
        }

        // In skin-type mode, checking the category box runs onCheckedChanged, which switches to
        // category mode and requests the all-category list. Otherwise the category row is reset
        // and reloaded here directly.
        if (isSkinTypeMode) {
            binding!!.topView.cbCategory.isChecked = true
        } else {
            //radiogrouop 전체선택으로
            val all = binding!!.lyCategory.rgCategory.getChildAt(0)as RadioButton
            all.isChecked = true

            //hscroll 초기화
            binding!!.lyCategory.hscrollRankCategory.fullScroll(View.FOCUS_LEFT)
            selectCategory(0)
        }

        //툴팁 메시지 닫기
        binding!!.tooltipLayout.visibility = View.GONE

        binding!!.pullToRefresh.postDelayed(ViewActionRunnable(this, 3), 1000)

    }

    fun requestData(dpType: String, categoryId: String?, pagenum: Int) {
        // Only page 0 shows the progress dialog, but both callbacks dismiss it on every page.
        if (pagenum == 0) {
            showProgressDialog()
        }

        // A null or empty categoryId falls back to CTG000. Both values are stored in the fields
        // before the request is queued.
        var category = categoryId
        if (categoryId.isNullOrEmpty()) {
            category = "CTG000"
        }

        //멤버 변수 업데이트
        this.dpType = dpType
        this.categoryId = category!!

        // Queues the request and then asks the queue to run its next call; the callback runs
        // later.
        ApiCallQueue.getInstance().addCall(
            BestRankRequest(
                context,
                this.dpType,
                pagenum,
                this.categoryId,
                object : ApiCallback<ProductList?> {
                    override fun onResponse(response: ProductList?) {
                        dismissProgressDialog()
                        // A null response only dismisses the dialog and leaves the list as it was.
                        if(response!=null) {

                            val productsData = products
                            try {

                                // Page 0 scrolls to the top and replaces the list; other pages
                                // append. For example, 20 products followed by a page 1 of 20
                                // gives 40.
                                if (pagenum == 0) {
                                    goTop()
                                    productsData.clear()
                                }
                                //데이터가 있을 경우
                                productsData.addAll(response.products)

                                //tree type : category/skintype ==> 리스트로 넘겨서 타입 구분
                                var type = BestListAdapter.ContentsType.SKINTYPE
                                // Reads the field at response time rather than the dpType
                                // argument, so a request made later decides the content type.
                                if ("APP_008_ORD_RANK2" == this@BestTabFragment.dpType) {
                                    type = BestListAdapter.ContentsType.CATEGORY
                                }
                                adapter!!.setListData(productsData, type)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    override fun onFailure() {
                        dismissProgressDialog()
                        try {
                            // A failure empties the list and pushes it to the adapter, so the
                            // screen shows no products rather than old ones.
                            products.clear()

                            //tree type : category/skintype ==> 리스트로 넘겨서 타입 구분
                            val type = if ("APP_008_ORD_RANK2" == this@BestTabFragment.dpType) {
                                BestListAdapter.ContentsType.CATEGORY
                            } else {
                                BestListAdapter.ContentsType.SKINTYPE
                            }
                            adapter!!.setListData(products, type)
                            goTop()
                        } catch (e: Exception) {
                        }
                    }
                },
            )
        )
        ApiCallQueue.getInstance().runNext()
    }


    companion object {
        /**
         * Used both as the grid's span count and as the decoration's column count.
         */
        private const val VIEW_TYPE_COUNT = 2

        /**
         * Sizes in dp, converted in initData for the category buttons.
         */
        private const val DESTINATION_WIDTH = 78
        private const val LEFT_MARGIN = 3
        private const val TOP_MARGIN = 3

        /**
         * Stores the position under mainTabPosition, the key that initParam reads.
         */
        fun newInstance(position: Int): BestTabFragment {
            val fragment = BestTabFragment()
            val args = Bundle()
            args.putInt("mainTabPosition", position)
            fragment.arguments = args
            return fragment
        }

        /**
         * change text style of selected radio button
         */
        fun highlightSelectedRadio(radioGroup: RadioGroup, index: Int) {
            // Bolds the child at index, keeping its own typeface, and sets every other child to
            // normal style. Every child must be a RadioButton or the cast throws. An index outside
            // the range leaves all children normal.
            val childCount = radioGroup.childCount
            for (i in 0 until childCount) {
                if (i == index) {
                    val tv: TextView = radioGroup.getChildAt(i) as RadioButton
                    val typeface = (radioGroup.getChildAt(i) as RadioButton).typeface
                    tv.setTypeface(typeface, Typeface.BOLD)
                } else {
                    val tv: TextView = radioGroup.getChildAt(i) as RadioButton
                    val typeface = tv.typeface
                    tv.typeface = Typeface.create(typeface, Typeface.NORMAL)
                }
            }
        }
    }
}
