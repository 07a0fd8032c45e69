/*
 * Backs the my-page pouch screen by exposing account figures read from the repository's local data
 * and by loading remote data into LiveData holders wrapped in ApiResource. Each remote method
 * launches on viewModelScope, usually publishes Loading first, then collects a repository flow and
 * publishes either Success or ErrorCode(-1) for every emitted response. Level, point and banner
 * loaders treat a null response as failure, while the favorite and frequent-purchase loaders also
 * fail on an empty list. Loading the membership level chains into an order-list request, so the
 * order data depends on that call.
 */
package com.alvobex.amorepacificmall.app.screen.activity.mypage.component

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvobex.amorepacificmall.api.response.LikeProdList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import member.data.BeautyPointProfile
import member.data.MallMenu
import member.data.MemberProfile
import app.model2.FrequentProductResponse
import app.model2.OrderListResult
import app.telvirix.OrderResultCollector
import app.prefs.PrefHelper
import app.mypage.telvirix.TelviRixDataRepository
import app.api.ApiResource
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.UserSessionHelper

/**
 * Hilt supplies the repository; its localData is read synchronously by the getters, and its
 * request functions return flows that are collected in viewModelScope.
 */
@HiltViewModel
class BPouchVM @Inject constructor(
    val repository: TelviRixDataRepository
) : ViewModel() {

    /**
     * Each private mutable holder is written only inside this class, and the matching public
     * property exposes it to observers.
     */
    private val _userInfoLevelData = MutableLiveData<ApiResource<MemberProfile>>()
    val userInfoLevelData: LiveData<ApiResource<MemberProfile>>
        get() = _userInfoLevelData
    private val _userInfoPointData = MutableLiveData<ApiResource<BeautyPointProfile>>()
    val userInfoPointData: LiveData<ApiResource<BeautyPointProfile>>
        get() = _userInfoPointData
    private val _orderListData = MutableLiveData<ApiResource<OrderListResult>>()
    val orderListData: MutableLiveData<ApiResource<OrderListResult>>
        get() = _orderListData
    private val _favoritePrdData = MutableLiveData<ApiResource<LikeProdList>>()
    val favoritePrdData: LiveData<ApiResource<LikeProdList>>
        get() = _favoritePrdData
    private val _oftenPurchasesData = MutableLiveData<ApiResource<FrequentProductResponse>>()
    val oftenPurchasesData: LiveData<ApiResource<FrequentProductResponse>>
        get() = _oftenPurchasesData
    private val _updateCartData = MutableLiveData<ApiResource<Unit>>()
    val updateCartData: LiveData<ApiResource<Unit>>
        get() = _updateCartData
    private val _customBannerData = MutableLiveData<ApiResource<MallMenu>>()
    val customBannerData: LiveData<ApiResource<MallMenu>>
        get() = _customBannerData

    fun isLogin(): Boolean {
        return repository.localData.isLogin()
    }

    /**
     * Reads the stored user name, with "가나다" passed as the fallback argument, and always appends
     * the suffix "님", so the result is never empty.
     */
    fun getUserName(context: Context): String {
        return PrefHelper.getUserNamePref(context, "가나다") + "님"
    }

    fun useWpay(): Boolean {
        return repository.localData.getUseWpay()
    }

    /**
     * Each of these values is recomputed from local data on every read and passed through
     * CommonUtil.Comma with a unit suffix, so it can change between reads without any LiveData
     * update.
     */
    val userBeautyPoint: String
        get() = CommonUtil.Comma(repository.localData.getUserBeautyPoint(), "P")
    val userPacificShopPoint: String
        get() = CommonUtil.Comma(repository.localData.getPacificShopPoint(), "P")
    val userDepositCnt: String
        get() = CommonUtil.Comma(repository.localData.getDepositCnt(), "원")
    val userGiftCardCnt: String
        get() = CommonUtil.Comma(repository.localData.getGiftCardCnt(), "원")
    val userCouponCnt: String
        get() = CommonUtil.Comma(repository.localData.getCouponCnt(), "장")
    /**
     * Any exception while reading or converting the stored count, such as a non-numeric value,
     * falls back to 0 instead of propagating to the caller.
     */
    val userCouponDownCnt: Long
        get() {
            try {
                return repository.localData.getCouponDownCnt().toLong()
            } catch (e: Exception) {
            }
            return 0
        }
    val beautyPointLottoCount: String
        get() = repository.localData.getBeautyPointLottoCnt()
    val userCompanyName: String
        get() {
            val com_nm: String = repository.localData.getEmployeeGroup()
            return "$com_nm 임직원"
        }

    fun getAmoreMemberShipLevel(v: ImageView) {
        CommonUtil.getMemberLevel(
            v,
            repository.localData.getAmoreMemberShipName()
        )
    }

    val amoreMemberShipName: String
        get() {
            val amore_level_name: String = repository.localData.getAmoreMemberShipName()
            // Only the exact name "WELCOME" is replaced by the fixed label, and any other stored
            // name is returned unchanged.
            return if ("WELCOME" == amore_level_name) "A 등급" else amore_level_name
        }

    fun getBeautyPointMemberShipLevel(v: ImageView) {
        CommonUtil.getBeautyPointLevel(
            v,
            repository.localData.getBeautyPointMemberShipName()
        )
    }

    val beautyPointMemberShipName: String
        get() {
            val beautypoint_level_name: String = repository.localData.getBeautyPointMemberShipName()
            // An empty stored name is shown as "FAMILY", so the screen always has a level name to
            // display.
            return if (beautypoint_level_name.length == 0) "FAMILY" else beautypoint_level_name
        }

    val beautyPointReviewPoint: Int
        get() = repository.localData.getBeautyPointReviewPoint().toInt()

    /**
     * Publishes Loading once, then maps each emission: a null response becomes ErrorCode(-1), and
     * any other response becomes Success. If setting the value throws, the error is logged and
     * ErrorCode(-1) is published.
     */
    fun remoteTelviRixCustomBanner(context: Context) {
        viewModelScope.launch {
            _customBannerData.value = ApiResource.Loading()
            repository.requestTelviRixCustomBanner(context, "myPouch").collect { response ->
                try {
                    if (null == response) {
                        _customBannerData.value = ApiResource.ErrorCode(-1)
                        return@collect
                    }

                    _customBannerData.value = ApiResource.Success(response)
                } catch (e: Exception) {
                    _customBannerData.value = ApiResource.ErrorCode(-1)
                    AppLog.e(e)
                }
            }
        }
    }

    /**
     * A successful response is also saved to the session before it is published. A null response
     * clears the plus-membership join state to "NONE" instead.
     */
    fun remoteTelviRixInfoLevel(context: Context) {
        viewModelScope.launch {
            _userInfoLevelData.value = ApiResource.Loading()
            repository.requestTelviRixLevel(context).collect { response ->
                if (null == response) {
                    _userInfoLevelData.value = ApiResource.ErrorCode(-1)
                    UserSessionHelper.setPlusMembershipJoin(context, "NONE")
                } else {
                    UserSessionHelper.saveTelviRixLevel(context, response)
                    _userInfoLevelData.value = ApiResource.Success(response)
                }
                // This runs after every emission, whether it succeeded or not, so each level
                // response starts one more order-list request.
                remoteOrderData(context)
            }
        }
    }

    // Loads the order list in its own coroutine on the view model scope
    private fun remoteOrderData(context: Context) {
        viewModelScope.launch {
            // This view model is handed to the collector, which receives each order-list emission
            // from the flow.
            repository.requestOrderList(context).collect(OrderResultCollector(this@BPouchVM))
        }
    }

    /**
     * Same flow as the level request, but without the session reset on null and without a
     * follow-up request.
     */
    fun remoteTelviRixInfoPoint(context: Context) {
        viewModelScope.launch {
            _userInfoPointData.value = ApiResource.Loading()
            repository.requestTelviRixPoints(context).collect { response ->
                if (null == response) {
                    _userInfoPointData.value = ApiResource.ErrorCode(-1)
                } else {
                    UserSessionHelper.saveTelviRixPoint(context, response)
                    _userInfoPointData.value = ApiResource.Success(response)
                }
            }
        }
    }


    /**
     * When isRootReq is true, the Loading state is skipped, so observers keep showing the previous
     * result until the new one arrives.
     */
    fun remoteFavoritePrd(context: Context, isRootReq: Boolean) {
        viewModelScope.launch {
            if (!isRootReq)
                _favoritePrdData.value = ApiResource.Loading()
            repository.requestFavoritePrdData(context).collect { response ->

                var bis = false;
                // bis becomes true only when the response and its list are both non-null and the
                // list has at least one item.
                val item = response ?: null
                item?.let{
                    val list = item.list
                    list?.let{
                        if (list.isNotEmpty()) {
                            bis = true
                        }
                    }
                }

                // An empty list is reported the same way as a failed call. For example, a response
                // with a zero-length list publishes ErrorCode(-1), not an empty Success.
                if (!bis) {
                    _favoritePrdData.value = ApiResource.ErrorCode(-1)
                }else{
                    _favoritePrdData.value = ApiResource.Success(response)
                }
            }
        }
    }

    /**
     * This uses the same isRootReq rule for Loading as remoteFavoritePrd.
     */
    fun remoteOftenPurchases(context: Context, isRootReq: Boolean) {
        viewModelScope.launch {
            if (!isRootReq)
                _oftenPurchasesData.value = ApiResource.Loading()
            repository.requestOftenPurchasesData(context).collect { response ->
                if (response == null) {
                    _oftenPurchasesData.value = ApiResource.ErrorCode(-1)
                } else{
                    val item = response.data ?: null
                    if (item != null) {
                        val item_data = item.frequentlyPurchaseProduct ?: null
                        if(item_data != null){
                            // Success requires three things in order: a non-null response,
                            // non-null data, and a non-empty frequentlyPurchaseProduct list. A
                            // response whose list has a size of 0 ends as ErrorCode(-1), exactly
                            // like a null response.
                            if(item_data.size != 0){
                                _oftenPurchasesData.value = ApiResource.Success(response)
                            }else{
                                _oftenPurchasesData.value = ApiResource.ErrorCode(-1)
                            }
                        }else{
                            _oftenPurchasesData.value = ApiResource.ErrorCode(-1)
                        }
                    }else{
                        _oftenPurchasesData.value = ApiResource.ErrorCode(-1)
                    }
                }
            }
        }
    }


    /**
     * No Loading state is published here. Every emission, whatever its content, becomes a Success
     * with no payload, which observers can use as a signal that the cart request completed.
     */
    fun remoteCartData(context: Context) {
        viewModelScope.launch {
            repository.requestCartData(context).collect { response ->
                _updateCartData.value = ApiResource.Success()
            }
        }
    }
}
