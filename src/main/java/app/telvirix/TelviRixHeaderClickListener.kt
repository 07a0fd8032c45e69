/*
 * Handles the header buttons of TelviRixActivity by the index fixed at construction. Index 0 tags
 * and finishes the activity, and 1 opens search.
 */
package app.telvirix

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils
import app.analytics.TabTagging

class TelviRixHeaderClickListener(val activity: TelviRixActivity, val index: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(index){
            0 -> {//뒤로가기
                TabTagging.sendHeaderTagging("Back 버튼")
                activity.finish()
            }
            1 -> {//검색
                TabTagging.sendHeaderTagging("검색 버튼")
                NavigationUtils.moveToSearchPage(activity.mActivity)
            }
            else -> {//장바구니
                TabTagging.sendHeaderTagging("장바구니 버튼")
                NavigationUtils.moveToCartPage(activity.mContext)
            }
        }
    }
}
