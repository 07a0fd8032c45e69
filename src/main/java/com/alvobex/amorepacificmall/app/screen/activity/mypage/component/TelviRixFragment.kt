/*
 * Builds a my-page screen with membership grade, beauty and mall points, coupon, gift card and
 * deposit counts, a recent-order strip and a product carousel with two tabs. initContentView gets
 * a view model from the activity and inflates the binding. initData then wires every click
 * listener, both horizontal lists, the tabs and the footer, and binds whatever the view model
 * already holds. initObserveViewModel routes each view-model stream into one callback, and resume
 * or refresh starts the level and point requests whose callbacks rebind the views. The binding,
 * view model and both adapters are lateinit, so initContentView and initData must run before any
 * callback, refresh or tab click uses them.
 */
package com.alvobex.amorepacificmall.app.screen.activity.mypage.component

import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import member.data.MallMenu
import app.telvirix.FrequentProductAdapter
import app.telvirix.HiltBaseFragment
import app.telvirix.OrderHistoryAdapter
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.LikeProdList
import app.telvirix.MyPageLinkClickListener
import app.telvirix.TelviRixMenuClickListener
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout
import com.alvobex.amorepacificmall.common.GlobalVariable
import dagger.hilt.android.AndroidEntryPoint
import app.ui.decor.SpaceItemDecoration
import app.util.isVisible
import extensions.observe
import extensions.setVisibility
import app.util.toGone
import app.util.toVisible
import app.model2.OrderItem
import app.model2.FrequentProductResponse
import app.model2.OrderListResult
import app.ui.extension.ViewExtensions.addOnPageChangedListener
import app.prefs.PrefHelper
import app.api.ApiResource
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.FooterNoticeHelper
import app.util2.AppLog
import app.binding.ActivityTelvirixFragmentPouchBinding

/**
 * Fragment that turns shared view-model data into the pouch screen; each menu view hands a numeric
 * index to TelviRixMenuClickListener or MyPageLinkClickListener and does no navigation itself.
 */
@AndroidEntryPoint
class TelviRixFragment : HiltBaseFragment() {

    /**
     * Taken from the activity's ViewModelProvider, so other users of the same provider see the
     * same instance and its cached values.
     */
    lateinit var telviRixVM: BPouchVM
    /**
     * Holds either real recent orders (setList) or custom banner items (setCustomList); whichever
     * callback runs last decides what the strip shows.
     */
    lateinit var orderListAdapter: OrderHistoryAdapter
    /**
     * One adapter serves both recommendation tabs, so each tab's callback replaces the other tab's
     * list.
     */
    lateinit var recommendAdapter: FrequentProductAdapter
    lateinit var binding: ActivityTelvirixFragmentPouchBinding
    /**
     * These three are assigned only in newInstance; a fragment created any other way leaves them
     * null.
     */
    var loginCallback: (() -> Unit)? = null
    var logoutCallback: (() -> Unit)? = null
    var refreshCallback: (() -> Unit)? = null

    companion object {
        /**
         * login and logout must be non-null, while refreshCallback may be null.
         */
        fun newInstance(login: (() -> Unit), logout: (() -> Unit), refreshCallback: (() -> Unit)?): TelviRixFragment {
            return TelviRixFragment().apply {
                this.loginCallback = login
                this.logoutCallback = logout
                this.refreshCallback = refreshCallback
            }
        }
    }

    /**
     * Runs before initData; it assigns telviRixVM and binding, which every later method reads.
     */
    override fun initContentView(): View {
        telviRixVM = ViewModelProvider(requireActivity()).get(BPouchVM::class.java)
        binding = ActivityTelvirixFragmentPouchBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Wires listeners and lists and then binds the cached membership values; network data comes
     * later through the observers.
     */
    override fun initData() {
        super.initData()
        // 멤버쉽 메뉴 연결
        with(binding.telvirixMembership) {

            // 일반멤버쉽 클릭
            myMembershipLayout.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 0))

            // 멤버쉽 바코드
            ivBarcode.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 2))

            // 설정페이지 보이기
            ivSetting.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 3))

            // 플러스멤버쉽 보이기
            membershipPlus.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 4))
        }

        // 멤버쉶 브라이빗
        with(binding.telvirixMemberBenefit) {
            // 멤버십 및 뷰티포인트 상세 펼침
            lyPointViewMore.setOnClickListener {
                // One header row toggles the panel: tapping it while expanded collapses it,
                // otherwise it expands.
                if (telvirixMembershipLayoutExpand.isExpanded) {
                    telvirixMembershipLayoutExpand.collapse()
                } else {
                    telvirixMembershipLayoutExpand.expand()
                }
            }


            // Keeps the label and arrow in step with the panel. At fraction 0 (fully collapsed) it
            // shows the "보기" label and a down arrow. While expanding it switches to the "펼침" label
            // and an up arrow. When collapsing starts it reverts at once instead of waiting for
            // fraction 0. With a fraction above 0 in any other state, such as settled open,
            // nothing changes, so the last expanding text stays.
            telvirixMembershipLayoutExpand.
            setOnExpansionUpdateListener { expansionFraction, state  ->
                when {
                    expansionFraction == 0f -> {
                        tvPointViewMore.setText("내 멤버십 및 뷰티포인트 상세 보기")
                        ivOpenArrow.setImageResource(R.drawable.ic_btn_list_btn_down)
                    }

                    expansionFraction > 0f -> {
                        if (state == ExpandableLayout.State.EXPANDING) {
                            tvPointViewMore.setText("내 멤버십 및 뷰티포인트 상세 펼침")
                            ivOpenArrow.setImageResource(R.drawable.ic_btn_list_btn_up)

                        } else if (state == ExpandableLayout.State.COLLAPSING) {
                            ivOpenArrow.setImageResource(R.drawable.ic_btn_list_btn_down)
                            tvPointViewMore.setText("내 멤버십 및 뷰티포인트 상세 보기")

                        }
                    }
                }
            }


            // 쿠폰 보이기
            lyCoupon.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 5))

            // 임직원 만원 보이기
            tvMyBpoint.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 6))

            // 기프트 카드 보이기
            lyGiftCard.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 7))


            // 예치금 보이기
            lyMyDeposit.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 8))


            // 몰 포인트 보이기
            lyMyPpoint.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 1))
        }

        // 더보기
        with(binding.telvirixMore) {

            // 리뷰관리 보이기
            tvMngReview.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 23))

            // 내 럭키드로우 보이기
            tvViewLotto.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 28))

            // 나의 쿠폰존 보이기
            tvViewCouponzone.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 29))

            // 고객센터 외부링크
            tvViewCustomerCenter.setOnClickListener(MyPageLinkClickListener(this@TelviRixFragment, 0))
        }


        // 최근구매내역 리스트만들기
        orderListAdapter = OrderHistoryAdapter(requireActivity())
        // Horizontal strip of recent orders, or of custom banners when there are no orders.
        with(binding.telvirixOrder.rvOrder) {
            setHasFixedSize(true)
            // With clipToPadding off, the 20dp start and 10dp end/bottom padding set below insets
            // the first and last items at rest, but items still draw through the padding while
            // scrolling.
            clipToPadding = false

            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpaceItemDecoration(0, DisplayUtils.convertDpToPixel(activity, 4))
            )
            setPadding(
                DisplayUtils.convertDpToPixel(activity, 20), 0, DisplayUtils.convertDpToPixel(
                    activity, 10
                ), DisplayUtils.convertDpToPixel(activity, 10)
            )
            adapter = orderListAdapter
        }

        // 주문/배송 버튼 보이기
        binding.apply {
            // Inside binding.apply the receiver is the binding, so the listeners need
            // this@TelviRixFragment to receive the fragment.
            lyOrderList.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 9))
            // 취소/반품 보이기
            lyCancelOrderList.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 19))

            // 스마트배송 보이기
            lySubscript.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 20))

            // 스매이빌 보이기
            lySmartBill.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 21))

            // 매장방문예약 보이기
            lyGoStore.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 22))

            ///////////////////////////// 마이페이지 메뉴 ///////////////////////////////////////////////////

            // 리뷰관리 보이기
            lyMngReview.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 23))

            // 럭키드로우 내역 보기
            lyMngLuckydraw.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 24))

            // 마이문의 보이기
            lyInquiry.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 25))

            // 나의 로또보기 보이기
            lyMyLotto.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 26))

            // 알림수신함 보이기
            lyMsgBox.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 27))

            // 뷰티포인트 전환관리
            lyMngBpConvert.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 10))

            // 뷰티포인트 가이드
            lyMngBpGuide.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 11))

            // 회원정보변경
            lyMngMyinfo.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 12))

            // Like the other menu rows, it only passes its index to the listener; index 23 is also
            // used by tvMngReview above, so both views act the same.
            lyMngBeautyProfile.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 13))
            lyMngAddress.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 14))

            lyMngDeposit.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 15))

            lyMngOnepay.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 16))

            // 재활용 클릭
            try {
                // Any exception here is swallowed, so the footer, the recommendation tabs and the
                // first bind below still run.
                lyMenuRecycle.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 17))

                tvGiftBox.setOnClickListener(TelviRixMenuClickListener(this@TelviRixFragment, 18))
            } catch (ex: Exception) {
                // 지금은 음슴
            }


            // 푸터 연졀
            try {
                // Hides the footer's top spacer, starts the rolling notice and wires footer
                // clicks; a failure leaves the footer as inflated and does not stop initData.
                with(lyFooter) {
                    viewTopPadding.visibility = View.GONE
                    FooterNoticeHelper.setNoticeRollingView(
                        activity,
                        footerNoticeTitle,
                        footerNoticeGo
                    )
                    FooterNoticeHelper.setFooterClick(this.root)
                }
            } catch (ex: Exception) {

            }


            // 추천상품 탭만들기
            val tabItems = arrayListOf<String>("♥︎LIKE 상품", "자주 구매한 상품")
            // The two tab labels come from tabItems in that order, so position 0 is LIKE and
            // position 1 is frequent purchase; telviRixLevelCallback relies on the same order.
            binding.lyRecommend.apply {
                tabMenu.setTabItems(tabItems)  // 탭 클릭
                // Index 0 is the LIKE tab and 1 the frequent-purchase tab; other indices are
                // ignored. For index 1 the tag label is "마이파우치_[탭] 자주 구매한 상품". The false flag here
                // differs from the true used in telviRixLevelCallback.
                tabMenu.setOnTabItemClickListener { index ->
                    when (index) {
                        0, 1 -> {
                            var menuName = "[탭] LIKE 상품"
                            if (index == 1) {
                                menuName = "[탭] 자주 구매한 상품"
                            }
                            // The tag is sent before the request, so it fires even if the list
                            // request later fails.
                            sendClickTagging("마이파우치_${menuName}")
                            if (index == 0) {
                                requestFavoritePrd(requireContext())
                            } else {
                                requestOftenPurchase(requireContext())
                            }
                        }
                    }
                }

                // 추천상품 어댑터 생성
                recommendAdapter = FrequentProductAdapter(requireActivity())

                // 추천상품 표시하기
                with(rvProduct) {
                    // Product carousel: horizontal, with 20dp and 10dp spacing converted to pixels
                    // for this device.
                    setHasFixedSize(true)
                    addItemDecoration(
                        SpaceItemDecoration(
                            DisplayUtils.convertDpToPixel(activity, 20),
                            DisplayUtils.convertDpToPixel(activity, 10)
                        )
                    )
                    layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    adapter = recommendAdapter
                }
            }
            // 멤버쉽 정보를 변경하면 됨
            bindMembership()
            // true marks the first bind, so bindMembershipPoint skips the review-point tagging it
            // sends on later binds.
            bindMembershipPoint(true)
        }
    }

    // 초기화화
    override fun initObserveViewModel() {
        // Each observer below calls its callback on every emission, including Loading states; the
        // callbacks decide which states to act on.
        super.initObserveViewModel()

        // ■■■ 뷰티 포인트 정보 옵저브 load Beauty Point
        observe(telviRixVM.userInfoLevelData, ::telviRixLevelCallback)
        // Level and point data come from two separate requests, and their callbacks rebind the
        // views independently.
        observe(telviRixVM.userInfoPointData, ::telviRixPointCallback)

        // ■■■ 최근구매내역 옵저버 load Order List
        observe(telviRixVM.orderListData, ::orderListCallback)

        // ■■■ My Page BANNER
        observe(telviRixVM.customBannerData, ::telviRixCustomBannerCallback)

        // ■■■ 추천상품 옵저버 load Favorite Product
        observe(telviRixVM.favoritePrdData, ::favoritePrdCallback)
        // Both tab streams feed the same recommendAdapter, so the most recent Success replaces the
        // other tab's list.
        observe(telviRixVM.oftenPurchasesData, ::oftenPurchasesCallback)
    }

    /**
     * Every resume reloads level and point data without a progress dialog.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        requestTelviRixInfo(false)
    }

    /**
     * Collapses the detail panel first, so a refresh always returns it to the closed "보기" state,
     * then reloads with the dialog shown.
     */
    fun refreshFragment() {
        val telvirixMembershipLayoutExpand = binding.telvirixMemberBenefit.telvirixMembershipLayoutExpand
        if (telvirixMembershipLayoutExpand.isExpanded) {
            telvirixMembershipLayoutExpand.collapse()
        }
        requestTelviRixInfo(true)
    }

    // 멤버십 등급 / 뷰티포인트 정보 요청
    fun requestTelviRixInfo(showProgress: Boolean) {
        // No request here waits for the dialog; the first non-Loading result from either the level
        // or the point callback dismisses it.
        if (showProgress) {
            showProgressDialog()
        }
        // Both requests are fired one after the other, and results return only through the
        // observers set in initObserveViewModel.
        telviRixVM.remoteTelviRixInfoLevel(requireActivity())
        telviRixVM.remoteTelviRixInfoPoint(requireActivity())
    }

    /**
     * Category and action are fixed to the pouch screen; only the label varies.
     */
    fun sendClickTagging(label: String) {
        EventTracker.sendApClick("마이파우치", "마이파우치", label)
    }

    /**
     * Reads values already cached in the view model synchronously; it does not fetch anything.
     */
    fun bindMembership() {
        with(binding.telvirixMembership) {
            tvUserName.setText(telviRixVM.getUserName(requireActivity()))
            tvUserName.setOnClickListener(MyPageLinkClickListener(this@TelviRixFragment, 1))
            telviRixVM.getAmoreMemberShipLevel(ivMembershipLevelMark)
            tvMembershipLevelText.setText(telviRixVM.amoreMemberShipName)
        }

        with(binding.telvirixMemberBenefit) {
            tvCoupon.setText(telviRixVM.userCouponCnt)
            tvGiftCard.setText(telviRixVM.userGiftCardCnt)
            tvMyDeposit.setText(telviRixVM.userDepositCnt)
        }

        // 임직원 계정일 때만 임직원 표시와 포인트 영역 노출
        val isEmployee = PrefHelper.getBooleanPref(activity, "employee_account", false)
        with(binding.telvirixMembership) {
            tvEmployee.setVisibility(isEmployee)
            tvEmployee.setText(telviRixVM.userCompanyName)
        }
        // The mall-point row follows the same employee flag, and bindMembershipPoint writes
        // tvMyPpoint only when that view reports visible.
        binding.telvirixMemberBenefit.lyMyPpoint.setVisibility(isEmployee)

        // 플러스 멤버십 가입 상태에 따라 가입 버튼 또는 멤버십 마크 표시
        val plusMembership = PrefHelper.getStringPref(activity, "PLUS_MEMBERSHIP_IS_JOIN", "NONE")
        // "NONE" and "SIGN_UP" go to the else branch, which hides the join button and plays the
        // plus mark animation. "NOT_SIGN" shows the join button and hides the mark. Any other
        // stored value changes nothing, so these views keep their previous state.
        if ("NONE" != plusMembership && "SIGN_UP" != plusMembership) {
            if ("NOT_SIGN" == plusMembership) {
                with(binding.telvirixMembership) {
                    membershipPlus.toVisible()
                    ivIsSignPlusMembership.toVisible()
                    membershipPlusMarkAnimation.toGone()
                    ivMembershipPlusMarkBackground.toGone()
                }
            }
        } else {
            with(binding.telvirixMembership) {
                membershipPlus.toGone()
                ivIsSignPlusMembership.toGone()
                membershipPlusMarkAnimation.toVisible()
                ivMembershipPlusMarkBackground.toVisible()
                // The animation is loaded by asset file name each time this branch runs and starts
                // playing at once.
                membershipPlusMarkAnimation.setAnimation("plus_dark.json")
                membershipPlusMarkAnimation.playAnimation()
            }
        }

        val telvirixMore = binding.telvirixMore
        // A count of 0 or less hides the badge; for example, 3 shows "3". An exception while
        // reading also hides it.
        try {
            val userCouponDownCnt = telviRixVM.userCouponDownCnt
            if (userCouponDownCnt <= 0L) {
                telvirixMore.tvViewCouponzoneCount.toGone()
            } else {
                telvirixMore.tvViewCouponzoneCount.toVisible()
                telvirixMore.tvViewCouponzoneCount.setText(userCouponDownCnt.toString())
            }
        } catch (e: Exception) {
            telvirixMore.tvViewCouponzoneCount.toGone()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindMembershipPoint(isInit: Boolean) {
        with(binding.telvirixMembership) {
            telviRixVM.getBeautyPointMemberShipLevel(ivViewMyPointMark)
            tvMembershipPointText.setText(telviRixVM.beautyPointMemberShipName)
        }

        with(binding.telvirixMemberBenefit) {
            tvMyBpoint.setText(telviRixVM.userBeautyPoint)
            // Skipped when the view is not visible, for example for non-employee accounts, so its
            // text may stay stale.
            if (tvMyPpoint.isVisible()) {
                tvMyPpoint.setText(telviRixVM.userPacificShopPoint)
            }
        }

        val telvirixMore = binding.telvirixMore
        try {
            // Zero or negative review points hide the badge. Otherwise the value is formatted by
            // CommonUtil.Comma with a "P" suffix, and on non-initial binds a click tag is sent
            // each time points are rebound.
            if (telviRixVM.beautyPointReviewPoint <= 0) {
                telvirixMore.tvMngReviewPoint.toGone()
            } else {
                val reviewPoint = CommonUtil.Comma(telviRixVM.beautyPointReviewPoint)
                telvirixMore.tvMngReviewPoint.toVisible()
                telvirixMore.tvMngReviewPoint.setText(reviewPoint + "P")
                if (!isInit) {
                    sendClickTagging("마이파우치_[퀵메뉴]리뷰_포인트")
                }
            }
        } catch (e: Exception) {
            telvirixMore.tvMngReviewPoint.toGone()
        }

        try {
            // This is a string comparison: only the exact text "0" hides the badge, and any other
            // value, such as "3", is shown as is.
            if ("0" == telviRixVM.beautyPointLottoCount) {
                telvirixMore.tvViewLottoCount.toGone()
            } else {
                telvirixMore.tvViewLottoCount.toVisible()
                telvirixMore.tvViewLottoCount.setText(telviRixVM.beautyPointLottoCount)
            }
        } catch (e: Exception) {
            telvirixMore.tvViewLottoCount.toGone()
        }
    }

    // 최근구매내역이 없을 때 노출되는 배너
    fun telviRixCustomBannerCallback(resource: ApiResource<MallMenu>) {
        // Acts only on a Success with non-null data; Loading, errors and empty data leave the
        // strip unchanged.
        if (resource !is ApiResource.Loading) {
            if (resource is ApiResource.Success) {
                val data = resource.data
                if (data != null) {
                    val contents = data.contents
                    try {
                        val list = ArrayList<OrderItem>()
                        // Each content entry becomes an OrderItem carrying only the banner image,
                        // link and name. An entry that throws is skipped, so the list can be
                        // shorter than contents.
                        for (i in 0 until contents.size) {
                            try {
                                val item = OrderItem()
                                item.custom_banner_img = contents[i].imgUrl
                                item.custom_banner_link = contents[i].linkUrl
                                item.custom_banner_name = contents[i].imgDesc
                                list.add(item)
                            } catch (e: Exception) {
                            }
                        }
                        // Replaces the adapter's list, then shows and expands the recent-order
                        // section that orderListCallback may have hidden.
                        orderListAdapter.setCustomList(list)
                        binding.telvirixOrder.expandRecentOrder.toVisible()
                        binding.telvirixOrder.expandRecentOrder.expand()
                        // The page index is used directly into list, so tagging reports the banner
                        // name and link at that position. Each call adds another listener, while
                        // orderListCallback clears the RecyclerView's scroll listeners at its
                        // start.
                        binding.telvirixOrder.rvOrder.addOnPageChangedListener { position ->
                            sendMyPouchTagging(list[position].custom_banner_name, list[position].custom_banner_link)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Any non-Loading result dismisses the progress dialog, and only Success rebinds the
     * membership views.
     */
    fun telviRixLevelCallback(resource: ApiResource<*>) {
        if (resource !is ApiResource.Loading) {
            if (resource is ApiResource.Success) {
                dismissProgressDialog()
                bindMembership()
            } else if (resource is ApiResource.ErrorCode) {
                dismissProgressDialog()
                AppLog.e("telviRixLevelCallback ApiResource.DataError")
            } else {
                dismissProgressDialog()
            }
        }
        // 선택된 추천상품 탭 목록 다시 불러오기
        try {
            // This block sits outside the Loading check, so it runs on every emission, including
            // Loading. Position 0 reloads LIKE products, and any other position reloads frequent
            // purchases.
            if (binding.lyRecommend.tabMenu.currentPosition == 0) {
                telviRixVM.remoteFavoritePrd(mContext, true)
            } else {
                telviRixVM.remoteOftenPurchases(mContext, true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Mirrors telviRixLevelCallback for point data. Success rebinds with isInit false, so a
     * positive review point also sends its tag, and no tab reload follows.
     */
    fun telviRixPointCallback(resource: ApiResource<*>) {
        if (resource !is ApiResource.Loading) {
            if (resource is ApiResource.Success) {
                dismissProgressDialog()
                bindMembershipPoint(false)
            } else if (resource is ApiResource.ErrorCode) {
                dismissProgressDialog()
                AppLog.e("telviRixPointCallback ApiResource.DataError")
            } else {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Loading shows the dialog. Success hides the empty placeholder and fills the shared adapter
     * tagged "BP_LIKE". ErrorCode shows the empty-like message. Other states do nothing.
     */
    fun favoritePrdCallback(resource: ApiResource<LikeProdList>) {
        if (resource is ApiResource.Loading) {
            showProgressDialog()
        } else if (resource is ApiResource.Success) {
            binding.lyRecommend.lyEmptyPrd.visibility = View.GONE
            val likeProdList = resource.data!!
            recommendAdapter.setList(likeProdList.list, "BP_LIKE")
            dismissProgressDialog()
        } else if (resource is ApiResource.ErrorCode) {
            val lyRecommend = binding.lyRecommend
            lyRecommend.lyEmptyPrd.visibility = View.VISIBLE
            lyRecommend.tvEmptyMsg.setText(getText(R.string.msg_like_empty_product))
            dismissProgressDialog()
        }
    }

    /**
     * Same flow as favoritePrdCallback, but the list goes through setConvertList tagged
     * "BP_OFTEN", and errors show the frequent-purchase empty message.
     */
    fun oftenPurchasesCallback(resource: ApiResource<FrequentProductResponse>) {
        if (resource is ApiResource.Loading) {
            showProgressDialog()
        } else if (resource is ApiResource.Success) {
            binding.lyRecommend.lyEmptyPrd.visibility = View.GONE
            val oftenPurchases = resource.data!!
            recommendAdapter.setConvertList(oftenPurchases.data, "BP_OFTEN")
            dismissProgressDialog()
        } else if (resource is ApiResource.ErrorCode) {
            val lyRecommend = binding.lyRecommend
            lyRecommend.lyEmptyPrd.visibility = View.VISIBLE
            lyRecommend.tvEmptyMsg.setText(getText(R.string.msg_often_empty_product))
            dismissProgressDialog()
        }
    }

    /**
     * Every emission, including Loading, first scrolls the strip back to the start and removes its
     * scroll listeners, so listeners added by earlier banner loads do not pile up on this view.
     */
    fun orderListCallback(resource: ApiResource<OrderListResult>) {
        try {
            binding.telvirixOrder.rvOrder.scrollToPosition(0)
            binding.telvirixOrder.rvOrder.clearOnScrollListeners()
        } catch (e: Exception) {
        }
        if (resource !is ApiResource.Loading) {
            if (resource is ApiResource.Success) {
                val orderList = resource.data!!
                // A non-empty order list shows real orders. A null or empty list is treated like
                // an error: it falls back to custom banners when the global flag is on, or hides
                // the section when it is off.
                if (!orderList.result.isNullOrEmpty()) {
                    binding.telvirixOrder.expandRecentOrder.toVisible()
                    orderListAdapter.setList(orderList.result)
                    binding.telvirixOrder.expandRecentOrder.expand()
                } else if (GlobalVariable.enableQuickIn_OrderList) {
                    // Only starts the request; the strip is filled later by
                    // telviRixCustomBannerCallback through the customBannerData observer.
                    telviRixVM.remoteTelviRixCustomBanner(requireActivity())
                } else {
                    binding.telvirixOrder.expandRecentOrder.toGone()
                }
            } else if (resource is ApiResource.ErrorCode) {
                if (GlobalVariable.enableQuickIn_OrderList) {
                    telviRixVM.remoteTelviRixCustomBanner(requireActivity())
                } else {
                    binding.telvirixOrder.expandRecentOrder.toGone()
                }
            }
        }
    }

    /**
     * Called from a tab click with false; telviRixLevelCallback requests the same data with true.
     */
    fun requestFavoritePrd(context: Context) {
        telviRixVM.remoteFavoritePrd(context, false)
    }

    fun requestOftenPurchase(context: Context) {
        telviRixVM.remoteOftenPurchases(context, false)
    }

    /**
     * Same fixed category and action as sendClickTagging, plus an extra value, which the banner
     * listener fills with the banner link.
     */
    fun sendMyPouchTagging(label: String?, extra: String?) {
        EventTracker.sendApClick("마이파우치", "마이파우치", label, extra)
    }
}
