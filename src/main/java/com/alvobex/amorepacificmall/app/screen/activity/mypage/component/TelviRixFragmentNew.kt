/*
 * Builds a shopping "my page" screen. It wires menu views to click handlers, fills horizontal
 * order and product lists, and shows user membership and point data that it reads from an
 * activity-scoped BPouchVM. initContentView creates the view model and the view binding. initData
 * then wires the listeners and binds whatever values the view model already holds.
 * initObserveViewModel routes each view model stream to a callback that updates the views.
 * loadUserInfo, called on resume and on refresh, asks for level and point data. The level callback
 * then asks for LIKE or frequently bought products, depending on the selected tab. An empty or
 * failed order list can fall back to a custom banner request.
 */
package com.alvobex.amorepacificmall.app.screen.activity.mypage.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.TelviRixExpansionListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.LikeProdList
import com.alvobex.amorepacificmall.common.GlobalVariable
import app.analytics.EventTracker
import app.api.ApiResource
import app.telvirix.TelviRixExpandRunnable
import app.telvirix.FrequentProductAdapter
import app.telvirix.HiltBaseFragmentNew
import app.telvirix.MyPageMenuClickListener
import app.telvirix.MyPouchBannerTaggingLambda
import app.telvirix.MyPouchClickListener
import app.telvirix.MyPouchTabClickListener
import app.telvirix.MyShoppingScrollListener
import app.telvirix.OrderHistoryAdapter
import app.binding.ActivityTelvirixNewFragmentPouchBinding
import app.ui.decor.SpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.util.isVisible
import extensions.observe
import extensions.setVisibility
import app.util.toGone
import app.util.toVisible
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.feed.ClickDispatcher
import member.data.MallMenu
import app.model2.FrequentProductResponse
import app.model2.OrderItem
import app.model2.OrderListResult
import app.ui.extension.ViewExtensions.addOnPageChangedListener
import app.prefs.PrefHelper
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.FooterNoticeHelper

@AndroidEntryPoint
class TelviRixFragmentNew: HiltBaseFragmentNew() {

    /**
     * Set only in initContentView. Any method here that reads it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTelvirixNewFragmentPouchBinding

    /**
     * Fetched with the activity as owner, so it is the same instance for every fragment of that
     * activity and outlives this fragment's view.
     */
    lateinit var telviRixVM: BPouchVM

    /**
     * These three callbacks are plain fields, not fragment arguments, so a fragment that the
     * system recreates through its no-arg constructor has them all null.
     */
    var onLoginRequest: (() -> Unit)? = null
    var onSignUpRequest: (() -> Unit)? = null
    var onDismissRequest: (() -> Unit)? = null


    // 주문/배송 내역
    private lateinit var orderListAdapter: OrderHistoryAdapter

    // LIKE / 자주 구매한 상품
    private lateinit var recommendAdapter: FrequentProductAdapter

    companion object {
        /**
         * Creates the fragment and assigns the three callbacks right after construction, before
         * the fragment is attached.
         */
        fun newInstance(
            onLoginRequest: () -> Unit,
            onSignUpRequest: () -> Unit,
            onDismissRequest: () -> Unit
        ): TelviRixFragmentNew {
            val fragment = TelviRixFragmentNew()
            fragment.onLoginRequest = onLoginRequest
            fragment.onSignUpRequest = onSignUpRequest
            fragment.onDismissRequest = onDismissRequest
            return fragment
        }
    }

    /**
     * Runs before initData and initObserveViewModel use binding and telviRixVM, because both are
     * lateinit and are assigned only here.
     */
    override fun initContentView(): View {
        telviRixVM = ViewModelProvider(requireActivity())[BPouchVM::class.java]
        // Inflates with the fragment's layoutInflater and no parent, and returns the root for the
        // base class to use as the content view.
        binding = ActivityTelvirixNewFragmentPouchBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Listeners are attached first, then the membership and point views are filled from the view
     * model's current values, before any fresh network response arrives.
     */
    override fun initData() {
        super.initData()

        ///////////////////////////
        //Top Menu
        //////////////////
        binding.nsScrollView.setOnScrollChangeListener(MyShoppingScrollListener(this))

        // 멤버십 참여
        binding.telvirixMembership.run {
            // Each menu view gets a MyPageMenuClickListener that holds this fragment and an
            // integer index, wrapped by IMQAOnClickListener.newInstance with a second integer.
            // Across this file the indices 0 to 29 each appear exactly once.
            myMembershipLayout.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 0), 172))

            // 바코드
            ivBarcode.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 1), 176))

            membershipPlus.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 2), 180))
        }

        // 나의 혜택
        // 멤버십 펼치기
        // 쿠폰
        // 기프트카드
        // 나의예치금
        // 나의 쁘포인트
        binding.telvirixMemberBenefit.run {

            // 베포인트 조회하기
            lyPointViewMore.setOnClickListener(IMQAOnClickListener.newInstance(ClickDispatcher(14, this, this@TelviRixFragmentNew), 188))

            // 멤버십 펼치기
            telvirixMembershipLayoutExpand.setOnExpansionUpdateListener(TelviRixExpansionListener(6, this, this@TelviRixFragmentNew))

            // 쿠폰
            lyCoupon.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 3), 205))

            //베포인트
            tvMyBpoint.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 4), 210))

            // lyMyPpoint is shown only for employee accounts, as bindMembershipInfo decides, so
            // index 7 can be clicked only in that case.
            lyGiftCard.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 5), 215))
            lyMyDeposit.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 6), 221))
            lyMyPpoint.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 7), 226))
        }

        // 포인트, 원바이원 조회하기
        binding.telvirixMore.run {
            // Unlike MyPageMenuClickListener, ClickDispatcher is also given the telvirixMore
            // binding (the run receiver) besides the fragment.
            tvMngReview.setOnClickListener(IMQAOnClickListener.newInstance(ClickDispatcher(15, this, this@TelviRixFragmentNew), 372))

            tvViewLotto.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 8), 388))
            tvViewCouponzone.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 9), 393))
            tvViewCustomerCenter.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 10), 398))
        }


        ///////////////////////////
        // 최근 주문 내역 리스트
        ///////////////////////////
        orderListAdapter = OrderHistoryAdapter(requireActivity())

        // Recent orders scroll horizontally. Because clipToPadding is false, items sit 20dp in
        // from the left at rest but can scroll through the padding area.
        binding.telvirixOrder.rvOrder.run {
            setHasFixedSize(true)
            clipToPadding = false
            this.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            // The spacing decoration is built from 0 and 4dp converted to pixels for this
            // activity.
            val decor = SpaceItemDecoration(0, DisplayUtils.convertDpToPixel(activity, 4))
            addItemDecoration(decor)
            // Padding order is left, top, right, bottom: 20dp, 0, 10dp and 10dp.
            setPadding(DisplayUtils.convertDpToPixel(activity, 20), 0, DisplayUtils.convertDpToPixel(activity, 10), DisplayUtils.convertDpToPixel(activity, 10))
            this.adapter = orderListAdapter
        }


        ///////////////////////////
        // [01] 주문/배송 내역 조회하기
        //////////////////////////

        binding.lyOrderList.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 12), 479))

        ///////////////////////////
        // 주문/배송 조회 취소내역
        ///////////////////////////
        binding.lyCancelOrderList.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 23), 483))

        ///////////////////////////
        // 구독 서비스
        ///////////////////////////
        binding.lySubscript.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 24), 487))

        ///////////////////////////
        // 주문/배송 조회 현금영수증/계산서
        ///////////////////////////
        binding.lySmartBill.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 25), 492))

        ///////////////////////////
        // 주문/배송 조회 매장픽업/택배
        ///////////////////////////
        binding.lyGoStore.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 26), 498))

        ///////////////////////////
        // 리뷰 조회하기
        ///////////////////////////
        binding.lyMngReview.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 27), 504))

        ///////////////////////////
        // 럭키드로우 조회 하기
        ///////////////////////////
        binding.lyMngLuckydraw.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 28), 508))

        ///////////////////////////
        // 1대1 상담 내역 조회
        ///////////////////////////
        binding.lyInquiry.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 29), 512))

        ///////////////////////////
        // Bottom Menu
        ///////////////////////////
        // 마이로또
        binding.lyMyLotto.setOnClickListener(IMQAOnClickListener.newInstance(MyPouchClickListener(this,0), 517))
        // 쪽지함
        binding.lyMsgBox.setOnClickListener(IMQAOnClickListener.newInstance(MyPouchClickListener(this,1), 522))

        // 베포인트 전환하기
        binding.lyMngBpConvert.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 13), 529))
        // 베포인트 안내
        binding.lyMngBpGuide.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 14), 534))
        // 회원정보 관리
        binding.lyMngMyinfo.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 15), 540))
        // 뷰티 프로필
        binding.lyMngBeautyProfile.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 16), 545))
        // 배송지 관리
        binding.lyMngAddress.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 17), 550))
        // 나의 예치금
        binding.lyMngDeposit.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 18), 555))
        // 원페이
        binding.lyMngOnepay.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 19), 559))
        // 앱 설정 관리
        binding.lyAppSetting.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 20), 574))

        //자원순환
        try {
            // If either listener setup throws, the exception is caught and ignored, so the footer
            // and tab setup below still run.
            binding.lyMenuRecycle.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 21), 583))
            binding.tvGiftBox.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 22), 589))

        } catch (e: Exception) {
        }

        // 푸터
        try {
            // The footer's top padding view is hidden, the rolling notice gets its title and go
            // views, and the footer root gets its click handling.
            binding.lyFooter.run {
                viewTopPadding.visibility = View.GONE
                FooterNoticeHelper.setNoticeRollingView(activity, footerNoticeTitle, footerNoticeGo)
                FooterNoticeHelper.setFooterClick(binding.lyFooter.root)
            }
        } catch (e: Exception) {
        }

        ///////////////////////
        //자주 구매한 상품 / Like 상품
        ///////////////////////
        val tabList: ArrayList<String> = ArrayList()

        // The order of these labels fixes the tab positions. telviRixLevelCallback treats position
        // 0 as the LIKE list and any other position as frequently bought products.
        tabList.add("\u2665\ufe0eLIKE 상품")
        tabList.add("자주 구매한 상품")

        binding.lyRecommend.run {
            // Items are set before the click listener, so the tab bar is populated before any tab
            // click reaches MyPouchTabClickListener.
            tabMenu.setTabItems(tabList)
            tabMenu.setOnTabItemClickListener(MyPouchTabClickListener(this@TelviRixFragmentNew))
        }

        // One adapter serves both tabs. favoritePrdCallback and oftenPurchasesCallback each
        // replace its content and pass a different tag string.
        recommendAdapter = FrequentProductAdapter(requireActivity())

        binding.lyRecommend.run {
            rvProduct.setHasFixedSize(true)
            // The product list decoration uses 20dp and 10dp converted to pixels, unlike the 0 and
            // 4dp used for orders.
            rvProduct.addItemDecoration(SpaceItemDecoration(DisplayUtils.convertDpToPixel(activity, 20), DisplayUtils.convertDpToPixel(activity, 10)))
            rvProduct.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            rvProduct.adapter = recommendAdapter
        }
        // bindPointInfo(true) marks this as the entry bind, so the review point tag event is not
        // sent here, only from later point responses.
        bindMembershipInfo()
        bindPointInfo(true)
    }

    /**
     * Each observer forwards the stream's ApiResource to one callback. Every emission, Loading
     * included, reaches that callback.
     */
    override fun initObserveViewModel() {
        super.initObserveViewModel()
        observe(telviRixVM.userInfoLevelData) {
            telviRixLevelCallback(it)
        }

        observe(telviRixVM.userInfoPointData) {
            telviRixPointCallback(it)
        }

        //주문/배송내역
        observe(telviRixVM.orderListData) {
            orderListCallback(it)
        }

        //주문/배송내역 Custom Banner
        observe(telviRixVM.customBannerData) {
            telviRixCustomBannerCallback(it)
        }

        //좋아요 상품
        observe(telviRixVM.favoritePrdData) {
            favoritePrdCallback(it)
        }

        //자주구매한 상품
        observe(telviRixVM.oftenPurchasesData) {
            oftenPurchasesCallback(it)
        }
    }

    /**
     * Reloads without forcing, so no progress dialog is shown. Results come back through the level
     * and point observers.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()

        loadUserInfo(false)
    }

    /**
     * Collapses the membership section if it is open, then reloads with force, which shows the
     * progress dialog first.
     */
    fun refreshFragment() {
        val telvirixMembershipLayoutExpand = binding.telvirixMemberBenefit.telvirixMembershipLayoutExpand
        if (telvirixMembershipLayoutExpand.isExpanded()) {
            telvirixMembershipLayoutExpand.collapse()
        }
        loadUserInfo(true)
    }

    /**
     * Success rebinds the membership views, and every non-Loading state dismisses the dialog. The
     * product request below runs after every emission, Loading and null included, so a Loading
     * followed by a Success asks for products twice.
     */
    fun telviRixLevelCallback(response: ApiResource<*>?) {
        if (response is ApiResource.Loading) {
        } else if (response is ApiResource.Success) {
            dismissProgressDialog()
            bindMembershipInfo()
        } else if (response is ApiResource.ErrorCode) {
            dismissProgressDialog()
            AppLog.e("telviRixLevelCallback ApiResource.DataError")
        } else {
            dismissProgressDialog()
        }

        try {
            // Asks for products for whichever tab is selected, passing true, while
            // requestFavoritePrd and requestOftenPurchase pass false. An exception here, such as
            // from a missing tab menu, is caught and ignored.
            if (binding.lyRecommend.tabMenu.currentPosition == 0) {
                telviRixVM.remoteFavoritePrd(mContext, true)
            } else {
                telviRixVM.remoteOftenPurchases(mContext, true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same state handling as the level callback. Success rebinds the points with enterEvent false,
     * which allows the review point tag event.
     */
    fun telviRixPointCallback(response: ApiResource<*>?) {
        if (response is ApiResource.Loading) {
        } else if (response is ApiResource.Success) {
            dismissProgressDialog()
            bindPointInfo(false)
        } else if (response is ApiResource.ErrorCode) {
            dismissProgressDialog()
            AppLog.e("telviRixPointCallback ApiResource.DataError")
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * On every emission, Loading included, the order list is scrolled back to its start and all
     * its scroll listeners are removed before the new state is handled.
     */
    fun orderListCallback(response: ApiResource<OrderListResult>?) {
        try {
            binding.telvirixOrder.rvOrder.scrollToPosition(0)
            binding.telvirixOrder.rvOrder.clearOnScrollListeners()
        } catch (e: Exception) {
        }

        if (response is ApiResource.Loading) {
        } else if (response is ApiResource.Success) {
            // A Success is expected to carry non-null data, because the double-bang operator
            // throws when it is null.
            val data = response.data!!
            // A null result list and an empty one both count as having no orders.
            val isOrderDataEmpty = data.result.isNullOrEmpty()
            if (!isOrderDataEmpty) {
                binding.telvirixOrder.expandRecentOrder.toVisible()
                data.result?.let { orderList ->
                    orderListAdapter.setList(orderList)
                    binding.telvirixOrder.expandRecentOrder.expand()
                }

            } else {
                // With no orders, the flag decides between two outcomes. If set, a custom banner
                // request is made and its result arrives in telviRixCustomBannerCallback. If not
                // set, the order section is hidden.
                if (GlobalVariable.enableQuickIn_OrderList) {
                    telviRixVM.remoteTelviRixCustomBanner(requireActivity())
                } else {
                    binding.telvirixOrder.expandRecentOrder.toGone()
                }
            }
        } else if (response is ApiResource.ErrorCode) {
            // An error takes the same path as an empty list. Any state other than Loading, Success
            // or ErrorCode leaves the section unchanged.
            if (GlobalVariable.enableQuickIn_OrderList) {
                telviRixVM.remoteTelviRixCustomBanner(requireActivity())
            } else {
                binding.telvirixOrder.expandRecentOrder.toGone()
            }
        }
    }


    /**
     * Turns each banner entry of the menu response into an OrderItem with only its image, link and
     * name set, then shows them in the order list in place of orders.
     */
    fun telviRixCustomBannerCallback(response: ApiResource<MallMenu>?) {
        if (response is ApiResource.Loading) {
        } else if (response is ApiResource.Success) {
            response.data?.let { res ->
                val resultList = res.contents
                try {
                    val bannerList = ArrayList<OrderItem>()
                    val cnt = resultList.size
                    // Each conversion has its own try, so an entry that throws is skipped and the
                    // rest are kept. With 3 entries and the second failing, bannerList holds 2
                    // items.
                    for (i in 0 until cnt) {
                        try {
                            val item = OrderItem()
                            item.custom_banner_img = resultList[i].imgUrl
                            item.custom_banner_link = resultList[i].linkUrl
                            item.custom_banner_name = resultList[i].imgDesc
                            bannerList.add(item)
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    // The section is made visible before it is expanded, because expanding a gone
                    // view would not show it.
                    orderListAdapter.setCustomList(bannerList)
                    binding.telvirixOrder.expandRecentOrder.toVisible()

                    binding.telvirixOrder.expandRecentOrder.expand()

                    // The page-change handler receives the same list the adapter was given, so a
                    // page position matches a bannerList index.
                    binding.telvirixOrder.rvOrder.addOnPageChangedListener(MyPouchBannerTaggingLambda(this@TelviRixFragmentNew, bannerList))

                } catch (e: java.lang.Exception) {
                }
            }
        } else if (response is ApiResource.ErrorCode) {
        }
    }

    /**
     * Loading shows the dialog and the other handled states dismiss it. A Success hides the empty
     * view even when the list is empty, and fills the shared adapter tagged "BP_LIKE".
     */
    fun favoritePrdCallback(response: ApiResource<LikeProdList>?) {
        if (response is ApiResource.Loading) {
            showProgressDialog()
        } else if (response is ApiResource.Success) {
            binding.lyRecommend.lyEmptyPrd.visibility = View.GONE

            val data = response.data!!
            recommendAdapter.setList(data.list, "BP_LIKE")
            dismissProgressDialog()

        } else if (response is ApiResource.ErrorCode) {
            binding.lyRecommend.apply {
                lyEmptyPrd.visibility = View.VISIBLE
                tvEmptyMsg.text = getText(R.string.msg_like_empty_product)
            }
            dismissProgressDialog()
        }
    }


    /**
     * Mirrors favoritePrdCallback, but uses setConvertList on the response's data field, the tag
     * "BP_OFTEN", and its own empty-list message.
     */
    fun oftenPurchasesCallback(response: ApiResource<FrequentProductResponse>?) {
        if (response is ApiResource.Loading) {
            showProgressDialog()
        } else if (response is ApiResource.Success) {
            binding.lyRecommend.lyEmptyPrd.visibility = View.GONE
            val data = response.data!!
            recommendAdapter.setConvertList(data.data, "BP_OFTEN")
            dismissProgressDialog()
        } else if (response is ApiResource.ErrorCode) {
            binding.lyRecommend.apply {
                lyEmptyPrd.visibility = View.VISIBLE
                tvEmptyMsg.text = getText(R.string.msg_often_empty_product)
            }
            dismissProgressDialog()
        }
    }


    /**
     * Posting the runnable to the scroll view defers the change to the main thread queue, after
     * pending work. The final argument is 1 here and 0 in expandFloatingView.
     */
    fun showhideFloatingTop(show: Boolean) {
        try {
            binding.nsScrollView.post(TelviRixExpandRunnable(this@TelviRixFragmentNew, show, 1))
        } catch (e: Exception) {
        }
    }

    fun expandFloatingView(expand: Boolean) {
        try {
            binding.nsScrollView.post(TelviRixExpandRunnable(this@TelviRixFragmentNew, expand, 0))
        } catch (e: Exception) {
        }
    }

    /**
     * Passes false, while the automatic reload in telviRixLevelCallback passes true.
     */
    fun requestFavoritePrd(context: Context) {
        telviRixVM.remoteFavoritePrd(context, false)
    }

    fun requestOftenPurchase(context: Context) {
        telviRixVM.remoteOftenPurchases(context, false)
    }

    /**
     * Starts the level and point requests together. The first of those responses to reach a
     * non-Loading state dismisses the dialog that force showed.
     */
    fun loadUserInfo(force: Boolean) {
        if (force) showProgressDialog()
        telviRixVM.remoteTelviRixInfoLevel(requireActivity())
        telviRixVM.remoteTelviRixInfoPoint(requireActivity())
    }


    /**
     * 이벤트 프로퍼티를 이용한 계정태깅
     * @param label     이벤트 라벨 뎁스
     */
    fun sendTagging(label: String) {
        // The first two event parameters are fixed, and only the label varies per call.
        EventTracker.sendApClick("마이파우치", "마이파우치", label)
    }

    // 라벨과 추가 값을 함께 보내는 태깅
    fun sendMyPouchTagging(label: String, value: String) {
        // Same fixed parameters as sendTagging, plus an extra value string.
        EventTracker.sendApClick("마이파우치", "마이파우치", label, value)
    }


    ///////////////////////
    // M. 멤버십 영역
    // 멤버쉽 정보 가져오기
    ///////////////////////
    fun bindMembershipInfo() {

        // M. 멤버쉽 영역
        binding.telvirixMembership.run {

            // 사용자 이름
            tvUserName.text = telviRixVM.getUserName(requireActivity())
            // setOnClickListener replaces the previous listener, so rebinding on every level
            // response leaves exactly one handler on the name view.
            tvUserName.setOnClickListener(IMQAOnClickListener.newInstance(MyPageMenuClickListener(this@TelviRixFragmentNew, 11), 249))

            //멤버십 아이콘
            telviRixVM.getAmoreMemberShipLevel(ivMembershipLevelMark)

            //멤버십 명
            tvMembershipLevelText.text = telviRixVM.amoreMemberShipName
        }


        // 나의 혜택 영역
        binding.telvirixMemberBenefit.run {

            // The view model's count fields are assigned directly as text, with no formatting done
            // here.
            tvCoupon.text = telviRixVM.userCouponCnt //쿠폰 개수
            tvGiftCard.text = telviRixVM.userGiftCardCnt    //기프트 카드 개수
            tvMyDeposit.text = telviRixVM.userDepositCnt    //예치금 개수

            //임직원 구분
            val employeeAccount = PrefHelper.getBooleanPref(activity, "employee_account", false)

            // The employee flag comes from preferences and defaults to false when absent. It
            // controls both the company name label and the lyMyPpoint row.
            binding.telvirixMembership.run {
                tvEmployee.setVisibility(employeeAccount)
                tvEmployee.text = telviRixVM.userCompanyName
            }

            binding.telvirixMemberBenefit.lyMyPpoint.setVisibility(employeeAccount)

            //플러스 멤버십 표시
            val plusMembershipIsJoin = PrefHelper.getStringPref(activity, "PLUS_MEMBERSHIP_IS_JOIN", "NONE")
            // "NONE", which is also the default when the preference is missing, or "SIGN_UP" shows
            // the playing animation and hides the plus button. "NOT_SIGN" does the reverse. Any
            // other value leaves these four views as they were.
            if ("NONE" == plusMembershipIsJoin || "SIGN_UP" == plusMembershipIsJoin) {
                binding.telvirixMembership.run {
                    membershipPlus.toGone()
                    ivIsSignPlusMembership.toGone()
                    membershipPlusMarkAnimation.toVisible()
                    ivMembershipPlusMarkBackground.toVisible()
                    // The animation asset is set and played again on every bind, so each level
                    // response restarts it.
                    membershipPlusMarkAnimation.setAnimation("plus_dark.json")
                    membershipPlusMarkAnimation.playAnimation()
                }
            } else if ("NOT_SIGN" == plusMembershipIsJoin) {
                binding.telvirixMembership.run {
                    membershipPlus.toVisible()
                    ivIsSignPlusMembership.toVisible()
                    membershipPlusMarkAnimation.toGone()
                    ivMembershipPlusMarkBackground.toGone()
                }
            }
        }

        binding.telvirixMore.run {
            try {
                // A count of 0 or below hides the badge, and a count of 3 shows "3". If reading or
                // setting it throws, the badge is hidden.
                val userCouponDownCnt = telviRixVM.userCouponDownCnt
                if (userCouponDownCnt <= 0L) {
                    tvViewCouponzoneCount.toGone()    //다운 가능한 쿠폰 개수
                } else {
                    tvViewCouponzoneCount.toVisible()    //다운 가능한 쿠폰 개수
                    tvViewCouponzoneCount.text = userCouponDownCnt.toString()    //다운 가능한 쿠폰 개수
                }
            }catch (e: java.lang.Exception) {
                tvViewCouponzoneCount.toGone()
            }
        }
    }

    ///////////////////////
    // M. 멤버십 영역
    // 포인트 정보 가져오기
    ///////////////////////
    @SuppressLint("SetTextI18n")
    fun bindPointInfo(enterEvent: Boolean) {

        // M. 멤버쉽 영역
        binding.telvirixMembership.run {
            /////////////////
            //Point
            //포인트 멤버십 아이콘
            telviRixVM.getBeautyPointMemberShipLevel(ivViewMyPointMark)
            //포인트 멤버십 명
            tvMembershipPointText.text = telviRixVM.beautyPointMemberShipName
        }

        // 나의 혜택 영역
        binding.telvirixMemberBenefit.run {

            // The shop point text is written only while tvMyPpoint reports visible, so a hidden
            // view keeps its previous text.
            tvMyBpoint.text = telviRixVM.userBeautyPoint //베포인트 포인트
            if (tvMyPpoint.isVisible()) {
                tvMyPpoint.text = telviRixVM.userPacificShopPoint
            }
        }
        binding.telvirixMore.run {

            /////////////////
            // O. 리뷰 포인트 가져오기
            // 리뷰 현황
            try {
                // A review point of 0 or below hides the label. A positive value is passed through
                // CommonUtil.Comma and shown with a trailing "P". A tag event is sent only when
                // enterEvent is false, which means once per successful point response.
                if (telviRixVM.beautyPointReviewPoint <= 0) {
                    tvMngReviewPoint.toGone()
                } else {
                    val reviewPointConverted = CommonUtil.Comma(telviRixVM.beautyPointReviewPoint)

                    tvMngReviewPoint.toVisible()
                    tvMngReviewPoint.text = "${reviewPointConverted}P"

                    if (!enterEvent) {
                        sendTagging("마이파우치_[퀵메뉴]리뷰_포인트")
                    }
                }
            } catch (e: java.lang.Exception) {
                tvMngReviewPoint.toGone()
            }

            // O. 로또 개수
            try {
                // This is an exact string comparison, so only "0" hides the count. A value such as
                // "3" is shown as it is, and an exception also hides the view.
                if ("0" == telviRixVM.beautyPointLottoCount) {
                    tvViewLottoCount.toGone()
                } else {
                    tvViewLottoCount.toVisible()
                    tvViewLottoCount.text = telviRixVM.beautyPointLottoCount
                }
            } catch (e: java.lang.Exception) {
                tvViewLottoCount.toGone()
            }
        }
    }
}
