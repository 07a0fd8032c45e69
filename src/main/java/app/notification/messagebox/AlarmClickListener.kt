/*
 * Handles clicks on the message box screen's alarm controls. Click type 0 toggles push consent:
 * when marketing is already agreed, it logs an analytics click and asks for confirmation in a
 * bottom sheet; otherwise it logs and turns agreement on at once. Any other click type opens a
 * notice popup.
 */
package app.notification.messagebox

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import app.analytics.EventTracker
import app.dialog.NoticePopupDialog
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController

class AlarmClickListener(private val activity: MessageBoxActivity, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                if (activity.marketingAgreed) {
                    EventTracker.sendApClick("알림함", "알림함", "알림함_수신버튼", "푸시 알림 거절 버튼")
                    val mActivity: Activity = activity.mActivity
                    val bs: RelativeLayout = activity.binding.bs
                    // The sheet is built on the activity's bs layout, and its title comes from the
                    // push-off string resource.
                    val bottomSheetController = BottomSheetController(mActivity, bs, false)
                    bottomSheetController.setBottomTypeButtonMessageAlertAgree(
                        0x1111,
                        activity.getString(R.string.message_noti_push_off_title),
                        false
                    )
                    // The choice made in the sheet goes to AlarmPopupListener, so turning consent
                    // off waits for that callback instead of happening on this click.
                    bottomSheetController.setOnItemClickListener(AlarmPopupListener(activity))
                    bottomSheetController.show()
                } else {
                    EventTracker.sendApClick("알림함", "알림함", "알림함_수신버튼", "푸시 알림 받기 버튼")
                    // Turning consent on needs no confirmation step.
                    activity.updateMarketingAgreement(true)
                }
            }
            else -> {
                NoticePopupDialog(activity.mContext).showNoticePopup()
            }
        }
    }
}
