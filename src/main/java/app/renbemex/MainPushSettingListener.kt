/*
 * Handles the master notification switch: it logs a fixed tag first, then passes the new checked
 * state to the activity.
 */
package app.renbemex

import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity

internal class MainPushSettingListener(
    private val activity: RenbeMexNotiActivity
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        activity.sendRenbeMexTagging("알림_전체알림설정")
        activity.clickMainPushSetting(checked)
    }

}
