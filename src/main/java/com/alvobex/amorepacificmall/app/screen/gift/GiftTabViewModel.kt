/*
 * Loads the gift tab's corner list, the filtered top-gift products and product like results from
 * GiftRepository, and exposes each as a StateFlow that starts as null. Each request launches a
 * coroutine in viewModelScope on the IO dispatcher and collects a repository flow. Gift and
 * top-gift emissions are handed, together with this ViewModel, to ViewModelResponseGiftData and
 * ViewModelResponseTopGiftData, which are invoked. Like results are written directly into
 * likeProductData, and only after a stored login flag is checked.
 */
package com.alvobex.amorepacificmall.app.screen.gift

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResource
import app.badge.CornerItem
import app.gift.ViewModelResponseGiftData
import app.gift.ViewModelResponseTopGiftData
import app.model.data.TopGiftCornerData
import app.prefs.PrefHelper
import app.util.sort.SortComparator
import com.alvobex.amorepacificmall.utils.NavigationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import gift.data.GiftRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.like.LikeResponse

@HiltViewModel
class GiftTabViewModel @Inject constructor(private val giftRepository: GiftRepository):
    ViewModel() {
    val homeOrderComparator = SortComparator(4)
    /**
     * Stays null until a value is assigned, so observers can tell "not loaded yet" apart from an
     * empty list.
     */
    val giftListState = MutableStateFlow<List<CornerItem<*>>?>(null)
    val giftList: StateFlow<List<CornerItem<*>>?> = giftListState.asStateFlow()

    val topGiftCornerState = MutableStateFlow<TopGiftCornerData?>(null)
    val topGiftCorner: StateFlow<TopGiftCornerData?> = topGiftCornerState.asStateFlow()

    private val _likeProductData = MutableStateFlow<ApiResource<LikeResponse>?>(null)
    val likeProductData: StateFlow<ApiResource<LikeResponse>?> =  _likeProductData.asStateFlow()

    /**
     * Clears the top-gift corner to null, so observers show nothing until a later response sets a
     * new value.
     */
    fun initTopGiftCorner() {
        try {
            topGiftCornerState.value = null
        }catch (e: Exception){

        }
    }

    /**
     * Each call starts a separate collection. For every emitted item, a new coroutine on the Main
     * dispatcher runs the gift response handler.
     */
    fun requestGiftData(context: Context, isRefresh: Boolean){
        try {
            viewModelScope.launch(Dispatchers.IO){
                giftRepository
                    .requestGiftData(context, isRefresh)
                    .collectLatest {
                        try {
                            viewModelScope.launch(Dispatchers.Main) {
                                ViewModelResponseGiftData(it, this@GiftTabViewModel)()
                            }
                        }catch (e: Exception){

                        }
                    }
            }
        }catch (e: Exception){

        }
    }

    /**
     * If the "is_login" preference is false or missing, this opens the login page and sends no
     * request.
     */
    fun requestProductLike(context: Context, onlineProdSn: Long?, isLike: Boolean) {
        if(!PrefHelper.getBooleanPref(context, "is_login", false)) {
            NavigationUtils.moveToLoginPage(context)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A null product number ends the coroutine without updating likeProductData.
            val prodSn = onlineProdSn ?: return@launch                    // null이면 즉시 종료
            val likeFlow = giftRepository.requestProductLike(context, prodSn, isLike)

            likeFlow.collect { savedItem ->
                if (savedItem == null) {
                    // A null result is reported as an error that carries the like state from
                    // before the request. For example, isLike = true gives LikeResponse(false,
                    // prodSn, false).
                    _likeProductData.value = ApiResource.ErrorState(LikeResponse(false, prodSn, !isLike))
                    return@collect
                }
                // A non-null result reports success with the requested like state.
                _likeProductData.value = ApiResource.Success(LikeResponse(true, prodSn, isLike)) // 정상 처리
            }
        }
    }

    /**
     * Passes sn, price, sort and filterList through to requestProductByFilter. The isRefresh
     * parameter is not forwarded.
     */
    fun requestTopGiftProductData(
        context: Context,
        isRefresh: Boolean,
        sn: Long?,
        price: Boolean?,
        sort: String?,
        filterList: String?
    ){
        try {
            viewModelScope.launch(Dispatchers.IO){
                giftRepository
                    .requestProductByFilter(
                        context, sn, price, sort, filterList
                    )
                    .collectLatest {
                        try {
                            // Unlike the gift list, this handler runs on the IO dispatcher.
                            viewModelScope.launch(Dispatchers.IO) {
                                ViewModelResponseTopGiftData(it, this@GiftTabViewModel)()
                            }
                        }catch (e: Exception){

                        }
                    }
            }
        }catch (e: Exception){

        }
    }
}
