/*
 * Header and tab click handler for TelviRixActivityNew whose behavior is fixed by the action code
 * given at construction. Codes 0 to 2 send a header tagging event and then finish the activity or
 * open search or cart. Codes 3 and above, and negative codes, switch fragments without tagging.
 */
package app.telvirix

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew
import com.alvobex.amorepacificmall.utils.NavigationUtils
import app.analytics.TabTagging

class TelviRixNewClickListener(private val activity: TelviRixActivityNew, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {

        when (action){
            0->{//Back
                TabTagging.sendHeaderTagging("Back 버튼")
                activity.finish()
            }
            1->{// Open Search Screen
                TabTagging.sendHeaderTagging("검색 버튼")
                NavigationUtils.moveToSearchPage(activity.mActivity)
            }
            2->{// Open Cart Screen
                TabTagging.sendHeaderTagging("장바구니 버튼")
                NavigationUtils.moveToCartPage(activity.mContext)
            }
            3->{
                // Code 3 selects fragment 0, and every other unlisted code selects fragment 1.
                activity.selectFragment(0)
            }
            else->{
                activity.selectFragment(1)
            }
        }

    }

}
