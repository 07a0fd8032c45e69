/*
 * Turns a click on one My Pouch menu item into a navigation action plus a click tag sent through
 * the fragment; the menuIndex fixed at construction alone decides which. Indexes 0 to 2 invoke
 * optional callbacks held by the fragment, and 3 opens settings through a dedicated helper. Index
 * 16 picks between a web page and a confirmation dialog, 22 uses the store helper, and 27 starts
 * the message box activity. The remaining indexes, including the fallback, open web pages through
 * NavigationUtils.moveToWebPage. Each instance serves a single index, so the index given when the
 * listener is built must match the menu row it is attached to.
 */
package app.telvirix

import android.content.Intent
import android.view.View
import com.alvobex.amorepacificmall.R
import app.config.AppUrls
import app.dialog.CommonDialog
import app.feed.ClickDispatcher
import app.review.DialogDismissListener
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils
import io.ralvotro.mpm.event.IMQAOnClickListener

/**
 * 마이파우치 메뉴 클릭 처리.
 * menuIndex 로 눌린 메뉴를 구분해 화면 이동과 클릭 태깅을 한다.
 */
class TelviRixMenuClickListener(
    private val component: TelviRixFragment,
    private val menuIndex: Int
) : View.OnClickListener {

    /**
     * Every branch sends exactly one click tag. Some branches send it before navigating and others
     * after, so both the tag and the navigation happen on each click.
     */
    override fun onClick(v: View?) {
        when (menuIndex) {
            0 -> {
                component.sendClickTagging("마이파우치_나의멤버십")
                // The safe call means that when the fragment holds no loginCallback, the click
                // sends only the tag and nothing else happens.
                component.loginCallback?.invoke()
            }
            1 -> {
                component.sendClickTagging("마이파우치_P포인트")
                // As with index 0, a null logoutCallback leaves this click with the tag only.
                component.logoutCallback?.invoke()
            }
            2 -> {
                component.sendClickTagging("마이파우치_뷰티포인트바코드")
                // A null refreshCallback likewise reduces this branch to just the tag.
                component.refreshCallback?.invoke()
            }
            3 -> {
                component.sendClickTagging("마이파우치_앱설정관리")
                // Settings open through their own NavigationUtils helper rather than through a web
                // URL.
                NavigationUtils.moveToSetting(component.activity)
            }
            4 -> {
                // Most web-page branches pass 19 as the third argument; index 17 is the only one
                // that passes 20.
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_PLUSMEMBERSHIP_JOIN, 19)
                component.sendClickTagging("마이파우치_[배너]멤버십가입유도")
            }
            5 -> {
                component.sendClickTagging("마이파우치_쿠폰")
                NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_COUPON_MY, 19)
            }
            6 -> {
                component.sendClickTagging("마이파우치_뷰티포인트")
                NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_BEAUTY_POINT_DETAIL, 19)
            }
            7 -> {
                component.sendClickTagging("마이파우치_기프트카드")
                NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_GIFT_CARD, 19)
            }
            8 -> {
                component.sendClickTagging("마이파우치_예치금")
                NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_MY_DEPOSIT, 19)
            }
            9 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_ORDER_SHIPPING, 19)
                component.sendClickTagging("마이파우치_주문배송조회")
            }
            10 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.MENU_URL_BEAUTY_POINT_CONVERT, 19)
                component.sendClickTagging("마이파우치_뷰티포인트전환")
            }
            11 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.MENU_URL_BEAUTY_POINT_GUIDE, 19)
                component.sendClickTagging("마이파우치_뷰티포인트가이드")
            }
            12 -> {
                // Opens the same URL as the non-zero branch of MyPageLinkClickListener, but sends
                // a different tag label.
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_ACCOUNT_MODIFY, 19)
                component.sendClickTagging("마이파우치_회원정보수정")
            }
            13 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BEAUTY_PROFILE, 19)
                component.sendClickTagging("마이파우치_뷰티프로필관리")
            }
            14 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_MANAGE_ADDRESS, 19)
                component.sendClickTagging("마이파우치_배송지관리")
            }
            15 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.MENU_URL_DEPOSIT_MANAGEMENT, 19)
                component.sendClickTagging("마이파우치_예치금계좌관리")
            }
            16 -> {
                // The fragment's view model decides the path. When useWpay is true, the Amore Pay
                // management page opens directly; when it is false, a dialog is shown and nothing
                // is navigated here.
                if (component.telviRixVM.useWpay()) {
                    com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_MANAGE_ONEPAY, 19)
                } else {
                    val dialog = CommonDialog(component.activity)
                    // The right (OK) button is handled by ClickDispatcher, built with code 13, the
                    // fragment and this dialog, and wrapped by IMQAOnClickListener.newInstance
                    // with 512. Whatever the OK action does is decided inside ClickDispatcher.
                    dialog.setBtnRight(R.string.dialog_popup_ok, IMQAOnClickListener.newInstance(ClickDispatcher(13, component, dialog), 512))
                    // The left cancel button gets a DialogDismissListener bound to this same
                    // dialog, wrapped with 516 rather than the right button's 512.
                    dialog.setBtnLeft(R.string.dialog_popup_cancel, IMQAOnClickListener.newInstance(DialogDismissListener(dialog, 1), 516))
                    dialog.setDialogComment(R.string.one_pay_register_title)
                    dialog.show()
                }
                // The tag is sent after either path, so the label is recorded whether the page
                // opened or only the dialog appeared.
                component.sendClickTagging("마이파우치_아모레페이관리")
            }
            17 -> {
                // This is the only branch that passes 20 rather than 19 as the third argument.
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.MENU_URL_RECYCLE_BOTTLE, 20)
                component.sendClickTagging("마이파우치_용기수거현황")
            }
            18 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.MENU_URL_GIFTBOX, 19)
                component.sendClickTagging("마이파우치_받은선물함")
            }
            19 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_ORDER_CANCEL, 19)
                component.sendClickTagging("마이파우치_취소반품조회")
            }
            20 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_SUBSCRIPT, 19)
                component.sendClickTagging("마이파우치_정기구독관리")
            }
            21 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.MENU_URL_SMART_RECEIPT, 19)
                component.sendClickTagging("마이파우치_스마트영수증")
            }
            22 -> {
                NavigationUtils.moveToStoreMyPage(component.activity, "")
                component.sendClickTagging("마이파우치_스토어예약조회")
            }
            23 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_MANAGE_REVIEW, 19)
                component.sendClickTagging("마이파우치_리뷰관리")
            }
            24 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_MANAGE_LUCKYDRAW, 19)
                component.sendClickTagging("마이파우치_럭키드로우응모관리")
            }
            25 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_MY_INQUIRY_LIST, 19)
                component.sendClickTagging("마이파우치_1:1문의내역")
            }
            26 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.MENU_URL_BEAUTY_POINT_LOTTO, 19)
                component.sendClickTagging("마이파우치_뷰티포인트영수증복권")
            }
            27 -> {
                // Opens a native screen with an explicit Intent started through the fragment,
                // instead of going through a web page.
                component.startActivity(Intent(component.activity, MessageBoxActivity::class.java))
                component.sendClickTagging("마이파우치_알림함")
            }
            28 -> {
                // Indexes 26 and 28 open the same lottery URL, and only the tag label tells them
                // apart.
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.MENU_URL_BEAUTY_POINT_LOTTO, 19)
                component.sendClickTagging("마이파우치_[퀵메뉴]영수증복권")
            }
            else -> {
                // Fallback: any index not matched above, including negative values and values past
                // 28, opens the coupon zone and sends the quick-menu tag.
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_COUPON_ZONE, 19)
                component.sendClickTagging("마이파우치_[퀵메뉴]쿠폰존")
            }
        }
    }
}
