/*
 * No-argument click action that forwards to the activity's community notification click handling.
 */
package app.setting.handlers

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity

class CommunityNotiHandler(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        activity.clickCommunityNoti()
    }
}
