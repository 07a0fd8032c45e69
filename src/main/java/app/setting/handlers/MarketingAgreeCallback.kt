/*
 * Handles the reply to a marketing-agreement request by saving the agreement preference and
 * posting a boolean outcome to the view model's result. A transport failure and a non-true reply
 * are treated the same way.
 */
package app.setting.handlers

import app.api.ApiCallback
import app.model2.ApiResult
import app.prefs.PrefHelper
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingVM

class MarketingAgreeCallback(
    private val viewModel: SettingVM,
    private val marketingAgreed: Boolean
) : ApiCallback<ApiResult> {
    override fun onFailure() {
        PrefHelper.setIsMarketingAgreed(!marketingAgreed)
        viewModel.pushMarketingAgreeResult.postValue(false)
    }

    override fun onResponse(result: ApiResult?) {
        // Only an explicit true counts as success. For marketingAgreed = true, a null or false
        // result stores false and posts false.
        if (result?.result == true) {
            PrefHelper.setIsMarketingAgreed(marketingAgreed)
            viewModel.pushMarketingAgreeResult.postValue(true)
        } else {
            PrefHelper.setIsMarketingAgreed(!marketingAgreed)
            viewModel.pushMarketingAgreeResult.postValue(false)
        }
    }
}
