/*
 * Holds the latest result of each home-screen request in its own StateFlow, covering product
 * likes, brand likes, recommended popular products, feed scraps and the feed list. Each flow
 * starts at null until its first request finishes. Request methods launch a coroutine in
 * viewModelScope on the IO dispatcher and collect the matching HomeRepository flow. Every non-null
 * emission is wrapped as Success and every null one as an error state. The two like requests first
 * check a login preference and open the login page instead of calling the repository.
 */
package com.alvobex.amorepacificmall.app.screen.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResource
import app.badge.CornerRecommValnoRen
import app.badge.CornerRecommPopularProduct
import app.valnoren.data.HomeRepository
import app.brand.ValnoRen
import app.like.BrandLikeResult
import app.like.LikeResponse
import app.feed.ScrapResponse
import app.prefs.PrefHelper
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.alvobex.amorepacificmall.utils.NavigationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.feed.FeedScrapInfo

/**
 * Hilt supplies the HomeRepository through constructor injection, and every method in this class
 * goes through it.
 */
@HiltViewModel
class ValnoRenViewModel @Inject constructor(private val homeRepository: HomeRepository): ViewModel()  {

    // 상품 좋아요
    private val mutableLikeProductData = MutableStateFlow<ApiResource<LikeResponse?>?>(null)
    /**
     * A null value means no product-like request has completed yet, and observers only get the
     * read-only view.
     */
    val likeProductData: StateFlow<ApiResource<LikeResponse?>?> = mutableLikeProductData.asStateFlow()

    // 브랜드 좋아요
    private val mutableLikeBrandData = MutableStateFlow<ApiResource<BrandLikeResult?>?>(null)
    val likeBrandData: StateFlow<ApiResource<BrandLikeResult?>?> = mutableLikeBrandData.asStateFlow()

    // 연관 상품 데이터
    private val mutableProductData = MutableStateFlow<ApiResource<CornerRecommPopularProduct?>?>(null)
    val productData: StateFlow<ApiResource<CornerRecommPopularProduct?>?> = mutableProductData.asStateFlow()

    // 뷰티 피드 피드 스크랩
    private val mutableValnoRenScrapData = MutableStateFlow<ApiResource<ScrapResponse?>?>(null)
    val valnoRenScrapData: StateFlow<ApiResource<ScrapResponse?>?> = mutableValnoRenScrapData.asStateFlow()

    // 뷰티 피드 데이터
    private val mutableValnoRenList = MutableStateFlow<ApiResource<CornerRecommValnoRen?>?>(null)
    val valnoRenList: StateFlow<ApiResource<CornerRecommValnoRen?>?> = mutableValnoRenList.asStateFlow()

    /**
     * Returns the repository flow unchanged and stores nothing here, so the caller must collect it
     * itself.
     */
    fun getValnoRenIsActive(context: Context?, feedId: String, custId: String): Flow<Boolean> {
        return homeRepository.getValnoRenIsActive(context, feedId, custId)
    }

    /**
     * 뷰티 피드 피드 스크랩 요청
     */
    fun requestValnoRenScrap(context: Context, item: ValnoRen) {
        viewModelScope.launch(Dispatchers.IO) {
            val scrapInfo: FeedScrapInfo = FeedScrapInfo()
            scrapInfo.feedId =  item.id
            scrapInfo.ecpCustNo = GlobalVariable.getMemberSn()
            // Inverts the current scrap flag: "Y" sends "N", while any other value, including
            // null, sends "Y".
            if ("Y" == item.scrapFeedYn) scrapInfo.scrapYn = "N"
            else scrapInfo.scrapYn = "Y"

            homeRepository.requestValnoRenScrap(context, scrapInfo).collect {
                // Any non-null emission replaces the previous state, and a null emission is
                // reported as ErrorCode(-1).
                if (it != null) mutableValnoRenScrapData.value = ApiResource.Success(it)
                else mutableValnoRenScrapData.value = ApiResource.ErrorCode(-1)
            }
        }
    }

    /**
     * 추천 인기 상품 리스트 호출
     */
    fun getRecommendPopularProduct(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.getRecommendPopularProduct(context).collect {
                if (it != null) mutableProductData.value = ApiResource.Success(it)
                else mutableProductData.value = ApiResource.ErrorCode(-1)
            }
        }
    }

    /**
     * 브랜드 좋아요 요청
     */
    fun requestBrandLike(context: Context, brandSn: Long?, isLike: Boolean) {
        // The check runs on the calling thread before any coroutine starts, so a logged-out user
        // gets navigation and no state change.
        if (!PrefHelper.getBooleanPref(context, "is_login", false)) {
            NavigationUtils.moveToLoginPage(context)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // A null brandSn makes the coroutine finish without calling the repository or emitting
            // any state.
            brandSn?.apply {
                homeRepository.requestBrandLike(context, this, isLike).collect {
                    // Success records the requested isLike, while failure carries !isLike; for
                    // example, a failed like request with isLike true reports false.
                    if (it != null) mutableLikeBrandData.value = ApiResource.Success(BrandLikeResult(true, brandSn, isLike))
                    else mutableLikeBrandData.value = ApiResource.ErrorState(BrandLikeResult(false, brandSn, !isLike))
                }
            }
        }
    }

    /**
     * 상품 좋아요 요청
     */
    fun requestProductLike(context: Context, onlineProdSn: Long?, isLike: Boolean) {
        // Uses the same login check as brand likes, so a logged-out user is sent to the login page
        // and nothing is emitted.
        if (!PrefHelper.getBooleanPref(context, "is_login", false)) {
            NavigationUtils.moveToLoginPage(context)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            onlineProdSn?.apply {
                homeRepository.requestProductLike(context, this, isLike).collect {
                    // This mirrors the brand-like result: failure yields ErrorState with success
                    // false and the flag opposite to the request.
                    if (it != null) mutableLikeProductData.value = ApiResource.Success(LikeResponse(true, onlineProdSn, isLike))
                    else mutableLikeProductData.value = ApiResource.ErrorState(LikeResponse(false, onlineProdSn, !isLike))
                }
            }
        }
    }

    /**
     * 뷰티 피드 데이터 호출
     */
    fun getValnoRenList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission overwrites the list state, so observers only see the latest result.
            homeRepository.getValnoRenList(context).collect {
                if (it != null) mutableValnoRenList.value = ApiResource.Success(it)
                else mutableValnoRenList.value = ApiResource.ErrorCode(-1)
            }
        }
    }
}
