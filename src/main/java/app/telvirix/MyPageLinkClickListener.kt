/*
 * Handles a click on a My Pouch link. Index 0 opens the customer center web page and any other
 * index opens the account modify page; each branch then sends a click tag through the fragment.
 */
package app.telvirix

import android.view.View
import app.config.AppUrls
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import com.alvobex.amorepacificmall.utils.NavigationUtils

/**
 * 마이파우치 링크 클릭 처리.
 * linkIndex 0 은 고객센터, 그 외는 회원정보 확인 화면으로 이동한다.
 */
class MyPageLinkClickListener(
    private val component: TelviRixFragment,
    private val linkIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (linkIndex) {
            0 -> {
                com.alvobex.amorepacificmall.utils.NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_CUSTOMER_CENTER)
                component.sendClickTagging("마이파우치_[퀵메뉴]고객센터")
            }
            else -> {
                // Unlike the index 0 branch, this call passes a third argument of 19, the value
                // most menu pages in TelviRixMenuClickListener also pass.
                NavigationUtils.moveToWebPage(component.activity, AppUrls.URL_BPOUCH_ACCOUNT_MODIFY, 19)
                component.sendClickTagging("마이파우치_회원정보확인")
            }
        }
    }
}
