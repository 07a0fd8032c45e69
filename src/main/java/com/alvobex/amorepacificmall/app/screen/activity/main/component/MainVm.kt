/*
 * Turns repository requests into LiveData for the main screen: each remote method launches in
 * viewModelScope, collects a MainDataRepository flow and republishes every emission as an
 * ApiResource on its own private MutableLiveData. Observers see only the read-only getters. The
 * login and layer flag methods pass straight through to the repository's localData without
 * caching. Collection is cancelled when the ViewModel is cleared.
 */
package com.alvobex.amorepacificmall.app.screen.activity.main.component

import analytics.tracking.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model2.BenefitInfo
import app.model2.MemberInfo
import app.model2.PopupInfo
import app.util2.PushTokenSync
import app.repository.MainDataRepository
import app.util.date.DateUtil

@HiltViewModel
class MainVm @Inject constructor(private val dataRepository: MainDataRepository) : ViewModel() {

    // 회원 정보 LiveData객체
    private val _memberInfoData = MutableLiveData<ApiResource<MemberInfo>>()
    val memberInfoData: LiveData<ApiResource<MemberInfo>>
        get() = _memberInfoData

    // 공지 팝업 정보 LiveData객체
    private val _checkNoticePopupData = MutableLiveData<ApiResource<List<PopupInfo>>>()
    val checkNoticePopupData: LiveData<ApiResource<List<PopupInfo>>>
        get() = _checkNoticePopupData

    // 닫기 이벤트 정보 LiveData객체
    private val _closeBenefit = MutableLiveData<ApiResource<BenefitInfo>>()
    val closeBenefit: LiveData<ApiResource<BenefitInfo>>
        get() = _closeBenefit

    // 장바구니 정보 LiveData객체
    private val _updateCartData = MutableLiveData<ApiResource<Unit>>()
    val updateCartData: LiveData<ApiResource<Unit>>
        get() = _updateCartData


    // 회원정보 요청
    fun remoteMemberInfo(context: Context) {
        // Member info is fetched only while logged in, and push token soft sync runs on both
        // branches.
        if (isLogin()) {
            viewModelScope.launch {
                dataRepository.requestMemberInfo(context).collect {
                    // Null emissions are dropped, so observers keep the previous member value and
                    // no token sync happens for them.
                    if (it != null) {
                        // Assigning value directly works because the collector runs on
                        // viewModelScope's main dispatcher.
                        _memberInfoData.value = ApiResource.Success(it)
                        PushTokenSync.updateSoftSync()
                    }
                }
            }
        } else {
            // User Data Reset
            AnalyticsTracker.resetUserData(context)

            PushTokenSync.updateSoftSync()
        }
    }

    // 앱 공지 팝업 정보 요청
    fun remoteNoticePopupData(context: Context) {
        viewModelScope.launch {
            dataRepository.requestNoticePopup(context).collect {
                // A null response becomes ErrorCode(-1) only when compareNoticeDate is false for
                // this remember-date key. Otherwise it still posts Success, carrying a null list.
                if (it == null && !DateUtil.compareNoticeDate(context, "main_notice_popup_remember_date")) {
                    _checkNoticePopupData.value = ApiResource.ErrorCode(-1)
                } else {
                    _checkNoticePopupData.value = ApiResource.Success(it?.popUps)
                }
            }
        }
    }

    // 닫기 이벤트 정보 요청
    fun remoteCloseBenefit(context: Context) {
        viewModelScope.launch {
            dataRepository.requestCloseBenefit(context).collect {
                when (it) {
                    // A missing benefit maps to the same ErrorCode(-1) used for the notice popup.
                    null -> _closeBenefit.value = ApiResource.ErrorCode(-1)
                    else -> _closeBenefit.value = ApiResource.Success(it)
                }
            }
        }
    }

    // 장바구니 정보 업데이트 요청
    fun remoteCartData(context: Context) {
        viewModelScope.launch {
            dataRepository.requestCartData(context).collect {
                // The emitted cart data is ignored, and each emission posts an empty Success that
                // only signals the update finished.
                _updateCartData.value = ApiResource.Success()
            }
        }
    }

    fun isLogin(): Boolean {
        return dataRepository.localData.isLogin()
    }

    fun isLoginChangeStatus(): Boolean {
        return dataRepository.localData.isLoginChangeStatus()
    }

    fun setLoginChangeStatus(value: Boolean) {
        dataRepository.localData.setLoginChangeStatus(value)
    }

    fun isMainNoticePopupRemember(): String {
        return dataRepository.localData.isMainNoticePopupRemember()
    }

    fun isShownBottomLayer(): Boolean {
        return dataRepository.localData.isShownBottomLayer()
    }

    fun setBottomLayerIsShown(value: Boolean) {
        dataRepository.localData.setBottomLayerIsShown(value)
    }

    fun setCurrentScreenType(value: String) {
        dataRepository.localData.setCurrentScreenType(value)
    }
}
