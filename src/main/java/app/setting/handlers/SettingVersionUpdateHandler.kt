/*
 * When the activity reports a newer version, sends a tracking event and opens the app version
 * screen; otherwise the click does nothing.
 */
package app.setting.handlers

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class SettingVersionUpdateHandler(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        if (activity.hasNewVersion()) {
            activity.viewModel.sendTrackingData("앱설정관리_앱버전업데이트")
            activity.gotoAppVersion()
        }
    }
}
