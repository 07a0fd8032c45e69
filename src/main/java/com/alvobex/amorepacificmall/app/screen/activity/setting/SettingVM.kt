package com.alvobex.amorepacificmall.app.screen.activity.setting

import app.analytics.EventTracker
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiCallQueue
import api.Resource
import app.setting.handlers.MarketingAgreeSuccessCallback
import callbacks.PushMarketingResultCallback
import app.api.call.AgreeYnRequest
import calls.DeviceInfo
import app.api.call.PostAppInstallCall
import calls.PushMarketingAgreeCall
import calls.UpdateLoginCall
import com.alvobex.amorepacificmall.app.GlobalApplication
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.prefs.PrefHelper
import app.util2.PushTokenSync
import app.intro.repository.IntroDataRepository

@HiltViewModel
class SettingVM @Inject constructor(private val dataRepository: IntroDataRepository) : ViewModel() {

    private val _appPushSettingAgreeData = MutableLiveData<Resource<AgreeYnRequest?>>()
    val appPushSettingAgreeData : LiveData<Resource<AgreeYnRequest?>>
        get() = _appPushSettingAgreeData

    fun remoteAppPushSettingAgreeData(context: Context) {
        viewModelScope.launch {
            dataRepository.requestAppPushSettingAgreeData(context).collect {
                // Every emission from the repository posts an empty Success, and the emitted value
                // itself is not passed on.
                _appPushSettingAgreeData.value = Resource.Success()
            }
        }
    }

    fun sendTrackingData(action: String?) {
        // Screen name fills both the first and second fields, and a null action is sent as an
        // empty string.
        EventTracker.sendApClick("앱설정관리", "앱설정관리", action ?: "")
    }

    val PUSH_SYNC_RES_NO_TOKEN = 0
    val PUSH_SYNC_RES_INSTALL_FAIL = 1
    val PUSH_SYNC_RES_MARKETING_SUCCESS = 2
    val PUSH_SYNC_RES_MARKETING_FAIL = 3
    private val _pushMarketingAgreeResult = MutableLiveData<Boolean>()
    val pushMarketingAgreeResult : LiveData<Boolean>
        get() = _pushMarketingAgreeResult
    fun updateSyncNew(newAgreeYN: Boolean){
        try {
            // The local soft sync runs first, even when the server call below is skipped.
            PushTokenSync.updateSoftSync(newAgreeYN)
            //푸시토큰 업데이트
            if(TextUtils.isEmpty(PrefHelper.getPushToken())){
                _pushMarketingAgreeResult.postValue(true)
                return
            }
            // The device info carries the new consent flag, and the callback gets this ViewModel
            // and the same flag.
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

    private fun requestPushMarketing(agree: Boolean) {
        ApiCallQueue.getInstance().addCall(
            PushMarketingAgreeCall(GlobalApplication.getContext(), PrefHelper.getPushToken(), agree, PushMarketingResultCallback(this, agree))
        )
        ApiCallQueue.getInstance().runNext()
    }

    private fun requestUpdateLoign() {
        // Only a logged-in user gets an update-login call; otherwise nothing is queued.
        if (PrefHelper.isLogin()) {
            ApiCallQueue.getInstance().addCall(UpdateLoginCall())
            ApiCallQueue.getInstance().runNext()
        }
    }

}
