/*
 * Push switch callback that calls the activity's push notification click without passing the
 * switch state.
 */
package app.setting.handlers

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class PushNotiToggleHandler(private val activity: SettingActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.clickPushNoti()
    }
}
