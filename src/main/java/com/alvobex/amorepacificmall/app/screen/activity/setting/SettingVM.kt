/*
 * Settings-screen ViewModel. It reports push-setting agreement, sends click tracking, and queues
 * push-token, marketing-consent and login-update calls on the shared ApiCallQueue. Each request
 * method adds its call and then calls runNext so the queue starts processing. Callback objects are
 * built with this ViewModel and the agree flag. Observers read outcomes from
 * appPushSettingAgreeData and pushMarketingAgreeResult.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting

import app.analytics.EventTracker
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiCallQueue
import app.api.ApiResource
import app.setting.handlers.MarketingAgreeSuccessCallback
import app.setting.handlers.MarketingAgreeCallback
import app.api.call.AgreeYnRequest
import app.api.call.DeviceInfo
import app.api.call.PostAppInstallCall
import app.api.call.MarketingAgreeCall
import app.api.call.PostUpdateLoginCall
import com.alvobex.amorepacificmall.app.GlobalApplication
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.prefs.PrefHelper
import app.util2.PushTokenSync
import app.intro.repository.IntroDataRepository

@HiltViewModel
class SettingVM @Inject constructor(private val dataRepository: IntroDataRepository) : ViewModel() {

    private val _appPushSettingAgreeData = MutableLiveData<ApiResource<AgreeYnRequest?>>()
    val appPushSettingAgreeData : LiveData<ApiResource<AgreeYnRequest?>>
        get() = _appPushSettingAgreeData

    fun remoteAppPushSettingAgreeData(context: Context) {
        viewModelScope.launch {
            dataRepository.requestAppPushSettingAgreeData(context).collect {
                // Every emission sets an empty Success; the collected value itself is not read.
                _appPushSettingAgreeData.value = ApiResource.Success()
            }
        }
    }

    fun sendTrackingData(action: String?) {
        // A null action is sent as an empty string; both category labels are fixed.
        EventTracker.sendApClick("앱설정관리", "앱설정관리", action ?: "")
    }

    val PUSH_SYNC_RES_NO_TOKEN = 0
    val PUSH_SYNC_RES_INSTALL_FAIL = 1
    val PUSH_SYNC_RES_MARKETING_SUCCESS = 2
    val PUSH_SYNC_RES_MARKETING_FAIL = 3
    private val _pushMarketingAgreeResult = MutableLiveData<Boolean>()
    val pushMarketingAgreeResult : MutableLiveData<Boolean>
        get() = _pushMarketingAgreeResult
    /**
     * Updates soft-sync state first. If no push token is stored, it reports true right away
     * without a server call. Otherwise it queues an app-install call carrying the new agreement
     * flag.
     */
    fun updateSyncNew(newAgreeYN: Boolean){
        try {
            PushTokenSync.updateSoftSync(newAgreeYN)
            //푸시토큰 업데이트
            if(TextUtils.isEmpty(PrefHelper.getPushToken())){
                // postValue is used, so this path can run off the main thread.
                _pushMarketingAgreeResult.postValue(true)
                return
            }
            ApiCallQueue.getInstance().addCall(
                PostAppInstallCall(GlobalApplication.getContext(), DeviceInfo(GlobalApplication.getContext(), newAgreeYN), MarketingAgreeSuccessCallback(this, newAgreeYN))
            )
            ApiCallQueue.getInstance().runNext()

        } catch (e: Exception) {
        }
    }

    private fun debugResponseLogin(message: String?, success: Boolean?, agree: Boolean?) {
        // Intentionally empty
    }

    /**
     * Sends the stored push token together with the agree flag. The MarketingAgreeCallback
     * receives this ViewModel and the same flag.
     */
    fun requestPushMarketing(agree: Boolean) {
        ApiCallQueue.getInstance().addCall(
            MarketingAgreeCall(GlobalApplication.getContext(), PrefHelper.getPushToken(), agree, MarketingAgreeCallback(this, agree))
        )
        ApiCallQueue.getInstance().runNext()
    }

    fun requestUpdateLoign() {
        // Only logged-in users trigger the login-update call; otherwise nothing is queued.
        if (PrefHelper.isLogin()) {
            ApiCallQueue.getInstance().addCall(PostUpdateLoginCall())
            ApiCallQueue.getInstance().runNext()
        }
    }

}
