/*
 * No-argument click action that delegates to the settings activity's login click handling.
 */
package app.setting.handlers

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class LoginHandler(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        activity.clickLogin()
    }
}
