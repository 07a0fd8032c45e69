/*
 * Runnable that performs one UI step on TelviRixActivity, chosen by the action code fixed at
 * construction. Code 0 smooth-scrolls the main scroll view to the top, 1 syncs the cart badge with
 * the stored count, 2 stops the pull-to-refresh spinner, and any other code jumps to the top and
 * refreshes the pouch fragment.
 */
package app.telvirix

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import app.prefs.PrefHelper

class TelviRixActionRunnable(private val activity: TelviRixActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action){
            0->{
                try {
                    activity.binding.nscrollMain.smoothScrollTo(0, 0)
                } catch (e: Exception) {
                }
            }
            1->{
                // The badge reads the count saved under cart_cnt in preferences, not a value
                // passed in.
                val cart_cnt = PrefHelper.getStringPref("cart_cnt")
                val cartBadgeIcon = activity.binding.lyTopWhite.cartBadgeIcon

                // An empty or zero count hides the badge; for example, "3" shows it with the text
                // 3.
                if (cart_cnt!!.length > 0) {
                    if (cart_cnt.toInt()> 0) {
                        cartBadgeIcon.visibility = View.VISIBLE
                        cartBadgeIcon.setText(cart_cnt)
                    } else {
                        cartBadgeIcon.visibility = View.GONE
                    }
                } else {
                    cartBadgeIcon.visibility = View.GONE
                }
            }
            2->{
                activity.binding.pullToRefresh.setRefreshing(false)
            }
            else ->{
                var pouchFragment: TelviRixFragment? = null
                try {
                    activity.binding.nscrollMain.scrollTo(0, 0)
                } catch (e: Exception) {
                }
                try {
                    // If no fragment carries activity.fragmentTag, or that fragment is not a
                    // TelviRixFragment, the exception is swallowed and nothing refreshes.
                    pouchFragment = activity.supportFragmentManager.findFragmentByTag(activity.fragmentTag) as TelviRixFragment?
                    pouchFragment!!.refreshFragment()
                } catch (e: Exception) {
                }
            }
        }
    }

}
