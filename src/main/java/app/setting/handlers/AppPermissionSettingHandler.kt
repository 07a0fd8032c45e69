/*
 * Sends a settings tracking event and then opens the system app-settings screen, acting as a
 * no-argument click action for the settings activity.
 */
package app.setting.handlers

import app.util2.PushSettingUtils
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class AppPermissionSettingHandler(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.sendTrackingData("앱설정관리_앱접근권한설정")
        PushSettingUtils.gotoSystemAppSettingNew(activity)
    }
}
