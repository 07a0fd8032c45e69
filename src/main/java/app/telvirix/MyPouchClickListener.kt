/*
 * Click handler for the pouch screen whose behavior is fixed by the action code passed at
 * construction. Code 0 opens the beauty point lotto web page through the fragment's activity, and
 * any other code starts MessageBoxActivity. Each path navigates first and then sends its own
 * tagging event.
 */
package app.telvirix

import android.content.Intent
import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils
import app.config.AppUrls

class MyPouchClickListener(private val fragment: TelviRixFragmentNew, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any value other than 0, negatives included, falls to the message box branch.
        when (action){
            0->{//Open Beauty Point Lotto Page
                NavigationUtils.moveToWebPage(fragment.activity, AppUrls.MENU_URL_BEAUTY_POINT_LOTTO,
                    19)
                fragment.sendTagging("마이파우치_뷰티포인트영수증복권")

            }
            else->{//Open Notification Screen
                fragment.startActivity(Intent(fragment.activity, MessageBoxActivity::class.java))
                fragment.sendTagging("마이파우치_알림함")

            }
        }
    }
}
