/*
 * No-argument click action that opens the version tooltip through the settings activity.
 */
package app.setting.handlers

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class VersionToolTipHandler(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        activity.openVersionToolTip()
    }
}
