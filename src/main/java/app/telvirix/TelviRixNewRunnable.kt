/*
 * Reads the pager's current item when it runs rather than when it is built, so the refresh follows
 * whichever page is showing at that moment.
 */
package app.telvirix

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew
import app.prefs.PrefHelper

/**
 * UI step for TelviRixActivityNew: 0 stops the refresh spinner, 1 updates the cart badge, and
 * any other value reloads the data.
 */
class TelviRixNewRunnable(private val activity: TelviRixActivityNew, private val action: Int) : Runnable {
    override fun run() {
        when (action){
            0->{
                activity.binding.pullToRefresh.setRefreshing(false)
            }
            1->{
                // An empty stored count or "0" hides the badge; for example, "5" shows it with the
                // text 5.
                val cart_cnt = PrefHelper.getStringPref("cart_cnt")
                val cartBadgeIcon = activity.binding.lyTopWhite.cartBadgeIcon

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
            else ->{
                // reloadData runs before the page refresh and outside the try, so an exception
                // from it is not caught here, while one from the page refresh is.
                activity.reloadData()
                try {
                    // Page 0 refreshes the shopping fragment and page 1 calls the profile
                    // fragment's onRefresh; any other page gets no page refresh.
                    if (activity.binding.viewPager.currentItem == 0) {
                        activity.myShoppingFragment.refreshFragment()
                    } else if (activity.binding.viewPager.currentItem == 1) {
                        activity.myProfileFragment.onRefresh()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

}
