/*
 * No-argument click action that opens the push notification tooltip through the settings activity.
 */
package app.setting.handlers

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class PushToolTipHandler(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        activity.openPushToolTip()
    }
}
