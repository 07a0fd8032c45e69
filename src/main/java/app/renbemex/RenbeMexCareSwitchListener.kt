/*
 * Handles the self-care notification switch: it logs its tag, then passes the care preference key,
 * the row view and the checked state to the activity.
 */
package app.renbemex

import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingSwitchTimeView
import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity

internal class RenbeMexCareSwitchListener(
    private val activity: RenbeMexNotiActivity,
    private val view: SettingSwitchTimeView
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        activity.sendRenbeMexTagging("알림_셀프케어알림")
        activity.clickSubPushSetting("SP_KEY_SKIN_NOTE_CARE", view, checked)
    }

}
