/*
 * Handles the button picked in the push-off bottom sheet. Type 0x2112 only records that the user
 * kept notifications; any other type turns marketing agreement off and then logs it.
 */
package app.notification.messagebox

import app.filter.listener.PopupListener
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity

class AlarmPopupListener(private val activity: MessageBoxActivity) : PopupListener {
    override fun onBasicPopupListener(type: Int) {
        when (type) {
            0x2112 -> {
                activity.sendAlarmTagging("알림함_알림팝업_유지", "")
            }
            else -> {
                activity.updateMarketingAgreement(false)
                activity.sendAlarmTagging("알림함_알림팝업_끄기", "")
            }
        }
    }

    /**
     * Recycler events are not used by this popup.
     */
    override fun onRecyclerListener(position: Int, id: Int) {}
}
