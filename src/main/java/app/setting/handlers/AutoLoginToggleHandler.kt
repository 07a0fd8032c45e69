/*
 * Forwards the auto-login switch state, inverted, to the settings activity's auto-login click
 * handling.
 */
package app.setting.handlers

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class AutoLoginToggleHandler(private val activity: SettingActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.clickAutoLogin(!checked)
    }
}
