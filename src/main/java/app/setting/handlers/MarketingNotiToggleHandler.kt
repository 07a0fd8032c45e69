/*
 * Forwards the marketing notification switch state, inverted, to the activity's marketing
 * notification click handling.
 */
package app.setting.handlers

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class MarketingNotiToggleHandler(private val activity: SettingActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.clickMarketingNoti(!checked)
    }
}
