/*
 * Click handler for the membership sheet's rows. The index picks which web page to open and which
 * analytics label to send, and then the owning sheet is dismissed. Indexes 0 to 2 each have a
 * fixed target. Any other value, such as the 3 used for the signed plus row, falls through to the
 * plus membership detail page.
 */
package membership.sheet

import app.analytics.EventTracker
import android.view.View
import com.alvobex.amorepacificmall.utils.NavigationUtils
import app.config.AppUrls

class MembershipClickListener(
    private val owner : PlusMembershipSheet,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                NavigationUtils.moveToWebPage(owner.mActivity , AppUrls.URL_BPOUCH_GRADE_MAIN, 19)
                EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_[팝업]멤버십_뷰티포인트멤버십")
                owner.dismiss()
            }
            1 -> {
                // Unlike the other branches, this target is a relative path literal rather than an
                // AppUrls constant.
                NavigationUtils.moveToWebPage(owner.mActivity , "/my/page/info/myMembership", 19)
                EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_[팝업]멤버십_쇼핑멤버십")
                owner.dismiss()
            }
            2 -> {
                NavigationUtils.moveToWebPage(owner.mActivity , AppUrls.URL_BPOUCH_PLUSMEMBERSHIP_JOIN, 19)
                EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_[팝업]멤버십_유료멤버십배너")
                owner.dismiss()
            }
            else -> {
                NavigationUtils.moveToWebPage(owner.mActivity , AppUrls.URL_BPOUCH_PLUSMEMBERSHIP_DETAIL, 19)
                EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_[팝업]멤버십_유료멤버십")
                owner.dismiss()
            }
        }
    }
}
