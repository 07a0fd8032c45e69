/*
 * No-argument click action that opens the license screen through the settings activity.
 */
package app.setting.handlers

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class LicenseHandler(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        activity.gotoLicense()
    }
}
