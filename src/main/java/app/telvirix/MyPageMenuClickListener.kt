/*
 * Turns a click on one My Pouch menu entry into its action. The action is chosen by the menuIndex
 * fixed when the listener is built, so one instance serves a single entry. Most indexes send an
 * analytics tag through the fragment and open a web page through NavigationUtils. A few instead
 * invoke optional callbacks held by the fragment, open app settings or the store page, or show a
 * confirmation dialog. The fragment supplies the activity, the tagging call and the view model
 * used here.
 */
package app.telvirix

import android.view.View
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import com.alvobex.amorepacificmall.utils.NavigationUtils
import app.config.AppUrls
import app.dialog.CommonDialog
import app.feed.ClickDispatcher
import app.review.DialogDismissListener
import io.ralvotro.mpm.event.IMQAOnClickListener

/**
 * menuIndex is never range-checked: any value outside 0 to 28 falls to the final else branch, not
 * an error.
 */
class MyPageMenuClickListener(val fragment: TelviRixFragmentNew, val menuIndex: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(menuIndex) {
            0 -> {      //나의멤버십
                fragment.sendTagging("마이파우치_나의멤버십")
                // onLoginRequest is nullable and invoked with ?., so if the fragment has not set
                // it the click only records the tag.
                fragment.onLoginRequest?.invoke()
            }
            1 -> {      //뷰티 포인트 바코드
                fragment.sendTagging("마이파우치_뷰티포인트바코드")
                // As with index 0, a null onDismissRequest leaves only the tag sent.
                fragment.onDismissRequest?.invoke()
            }
            2 -> {      //[배너] 멤버십가입유도
                // Entries differ in order: 3 to 7 tag before acting, while this one and most later
                // ones navigate first and tag second.
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_PLUSMEMBERSHIP_JOIN, 19)
                fragment.sendTagging("마이파우치_[배너]멤버십가입유도")
            }
            3 -> {      //나의쿠폰함
                fragment.sendTagging("마이파우치_쿠폰")
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_COUPON_MY, 19)
            }
            4 -> {      //뷰티포인트
                fragment.sendTagging("마이파우치_뷰티포인트")
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_BEAUTY_POINT_DETAIL, 19)
            }
            5 -> {      //기프트카드
                fragment.sendTagging("마이파우치_기프트카드")
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_GIFT_CARD, 19)
            }
            6 -> {      //예치금
                fragment.sendTagging("마이파우치_예치금")
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_MY_DEPOSIT, 19)
            }
            7 -> {      //P포인트
                fragment.sendTagging("마이파우치_P포인트")
                // Same pattern as 0 and 1: the tag is always sent, and the action depends on
                // onSignUpRequest being set.
                fragment.onSignUpRequest?.invoke()
            }
            8 -> {      //영수증복권
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.MENU_URL_BEAUTY_POINT_LOTTO, 19)
                fragment.sendTagging("마이파우치_[퀵메뉴]영수증복권")
            }
            9 -> {      //쿠폰존
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_COUPON_ZONE, 19)
                fragment.sendTagging("마이파우치_[퀵메뉴]쿠폰존")
            }
            10 -> {     //고객센터
                // The only web page opened with the two-argument form of moveToWebPage; every
                // other web entry passes a third argument.
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_CUSTOMER_CENTER)
                fragment.sendTagging("마이파우치_[퀵메뉴]고객센터")
            }
            11 -> {     //회원정보확인
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_ACCOUNT_MODIFY, 19)
                fragment.sendTagging("마이파우치_회원정보확인")
            }
            12 -> {     //주문배송조회
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_ORDER_SHIPPING, 19)
                fragment.sendTagging("마이파우치_주문배송조회")
            }
            13 -> {     //뷰티포인트전환
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.MENU_URL_BEAUTY_POINT_CONVERT, 19)
                fragment.sendTagging("마이파우치_뷰티포인트전환")
            }
            14 -> {     //뷰티포인트 가이드
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.MENU_URL_BEAUTY_POINT_GUIDE, 19)
                fragment.sendTagging("마이파우치_뷰티포인트가이드")
            }
            15 -> {     //회원정보수정
                // Opens the same account-modify URL as index 11; only the tag label tells the two
                // entries apart in analytics.
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_ACCOUNT_MODIFY, 19)
                fragment.sendTagging("마이파우치_회원정보수정")
            }
            16 -> {     //뷰티 프로필 관리
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BEAUTY_PROFILE, 19)
                fragment.sendTagging("마이파우치_뷰티프로필관리")
            }
            17 -> {     //배송지 관리
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_MANAGE_ADDRESS, 19)
                fragment.sendTagging("마이파우치_배송지관리")
            }
            18 -> {     //예치금계좌 관리
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.MENU_URL_DEPOSIT_MANAGEMENT, 19)
                fragment.sendTagging("마이파우치_예치금계좌관리")
            }
            19 -> {     //아모레페이관리
                //WPay 등급이 없을때(화면을 보여줄 상황) 아모레페이 등록
                if(fragment.telviRixVM.useWpay()) {
                    // When useWpay() returns true the management page opens directly, with no
                    // dialog.
                    NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_MANAGE_ONEPAY, 19)
                }else{
                    // OK is routed through ClickDispatcher, given the fragment and this dialog,
                    // and Cancel through DialogDismissListener, given the dialog; each listener is
                    // wrapped by IMQAOnClickListener.newInstance with its own integer argument.
                    val dialog = CommonDialog(fragment.activity)
                    dialog.setBtnRight(R.string.dialog_popup_ok, IMQAOnClickListener.newInstance(ClickDispatcher(16, fragment, dialog), 562))
                    dialog.setBtnLeft(R.string.dialog_popup_cancel, IMQAOnClickListener.newInstance(DialogDismissListener(dialog, 2), 566))
                    dialog.setDialogComment(R.string.one_pay_register_title)
                    dialog.show()
                }
                // Sits outside the if/else, so the tag is sent whether the page opened or the
                // dialog was shown.
                fragment.sendTagging("마이파우치_아모레페이관리")
            }
            20 -> {     //앱설정관리
                // Opens the settings screen rather than a web page.
                NavigationUtils.moveToSetting(fragment.activity)
                fragment.sendTagging("마이파우치_앱설정관리")
            }
            21 -> {     //빈용기수거현황
                // Passes 20 as the third argument, where the other three-argument web entries pass
                // 19.
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.MENU_URL_RECYCLE_BOTTLE, 20)
                fragment.sendTagging("마이파우치_용기수거현황")
            }
            22 -> {     //받은선물함
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.MENU_URL_GIFTBOX, 19)
                fragment.sendTagging("마이파우치_받은선물함")
            }
            23 -> {     //취소반품조회
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_ORDER_CANCEL, 19)
                fragment.sendTagging("마이파우치_취소반품조회")
            }
            24 -> {     //정기구독관리
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_SUBSCRIPT, 19)
                fragment.sendTagging("마이파우치_정기구독관리")
            }
            25 -> {     //스마트영수증
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.MENU_URL_SMART_RECEIPT, 19)
                fragment.sendTagging("마이파우치_스마트영수증")
            }
            26 -> {     //스토어예약조회
                // Goes to the store's my page instead of a web URL.
                NavigationUtils.moveToStoreMyPage(fragment.activity, "")
                fragment.sendTagging("마이파우치_스토어예약조회")
            }
            27 -> {     //리뷰관리
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_MANAGE_REVIEW, 19)
                fragment.sendTagging("마이파우치_리뷰관리")
            }
            28 -> {     //럭키드로우응모관리
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_MANAGE_LUCKYDRAW, 19)
                fragment.sendTagging("마이파우치_럭키드로우응모관리")
            }

            else ->{
                // Catch-all: any index not matched above, including negative values and anything
                // past 28, opens the 1:1 inquiry list.
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_MY_INQUIRY_LIST, 19)
                fragment.sendTagging("마이파우치_1:1문의내역")
            }
        }
    }
}
