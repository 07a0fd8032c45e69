/*
 * Reacts to a marketing-agreement reply. It may first refresh login data, then sends the push
 * marketing request and the agreement sync. A transport failure only posts false and leaves
 * preferences untouched.
 */
package app.setting.handlers

import app.api.ApiCallback
import app.model2.ApiResult
import app.prefs.PrefHelper
import app.util2.PushTokenSync
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingVM

class MarketingAgreeSuccessCallback(
    private val viewModel: SettingVM,
    private val marketingAgreed: Boolean
) : ApiCallback<ApiResult> {
    override fun onFailure() {
        viewModel.pushMarketingAgreeResult.postValue(false)
    }

    override fun onResponse(result: ApiResult?) {
        // Both conditions must hold, so a true result while logged out skips the login refresh.
        if (result?.result == true && PrefHelper.isLogin()) {
            viewModel.requestUpdateLoign()
        }
        // The push marketing request and agreement sync run whatever the result was
        viewModel.requestPushMarketing(marketingAgreed)
        PushTokenSync.sendAgreeMarketing(marketingAgreed)
    }
}
