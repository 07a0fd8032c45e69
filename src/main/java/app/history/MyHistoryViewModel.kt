/*
 * Backs a shopping-history screen: it loads the locally stored search and view history, and for
 * signed-in users it loads liked products and liked brands and exposes them as LiveData. Screen
 * and tab callbacks (checkMainResume, checkLikeResume, checkLikeTab, checkLoginState) decide when
 * to refetch, using shared flags: requestNeeded is raised before navigating away or on login, and
 * the pending flags skip or handle first events. A full refresh fetches products on an IO
 * coroutine, applies them on Main through setProdLikeList, and then chains the brand fetch, whose
 * setBrandLikeList ends by collapsing the view or hiding the like-cancel state. Removing a like
 * edits the accumulated lists and counts in place rather than reloading.
 */
package app.history

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.analytics.ScreenTracker
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.BrandLikeCall
import app.brand.model.BrandProfile
import app.history2.HistoryRepository
import app.model2.ApiResult
import app.prefs.PrefHelper
import app.sale.model.Product
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem
import app.util2.AppLog
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.LikeBrandList
import com.alvobex.amorepacificmall.api.response.LikeProdList
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.data.model.SearchResultBuilder
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyHistoryViewModel(application: Application) : AndroidViewModel(application) {

    val TAG = "히스토리좋아요"
    @JvmField val callLikeProductLimit = 200
    @JvmField val callLikeBrandLimit = 200


    /**
     * Changed only by postForceExpand; it selects the cache mode in checkLoginState and blocks the
     * updateLike false signal while true.
     */
    var isShoppingExpanded = false
        private set

    /** 복귀 후 호출이 필요한지 플래그 */
    private var requestNeeded = false

    /**  첫 resume 처리 전인지 여부. */
    private var likeResumePending = true
    /**
     * Both pending flags start true so the first resume of each kind takes a one-time path;
     * checkLoginState sets mainResumePending back to true and clears likeResumePending after a
     * login.
     */
    private var mainResumePending = true

    /**  첫 번째 탭 선택 이벤트는 무시하기 위한 플래그. */
    private var tabInitialized = false

    //region ---------- LiveData Signals ----------
    private val _updateLike : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Every post to these signals happens from helpers in this class; updateLike only ever
     * receives false here.
     */
    val updateLike : LiveData<Boolean> get() = _updateLike
    private val _updateForce : MutableLiveData<Boolean> = MutableLiveData()
    val updateForce : LiveData<Boolean> get() = _updateForce
    private val _scrollToTop : MutableLiveData<Boolean> = MutableLiveData()
    val scrollToTop : LiveData<Boolean> get() = _scrollToTop
    //endregion

    private val historyRepository = HistoryRepository(GlobalApplication.getInstance())

    //region ---------- History (검색 히스토리) ----------
    private val _historyList : MutableLiveData<List<SearchHistoryItem>> = MutableLiveData()
    val historyList : LiveData<List<SearchHistoryItem>> get() = _historyList
    //endregion

    //region ---------- Product Like ----------
    /**  LIST 데이타 */
    private val _likeProductList : MutableLiveData<List<Product>> = MutableLiveData()
    val likeProductList : LiveData<List<Product>> get() = _likeProductList

    /**
     * Counts as reported by the last product response; updateProductLikeCancelView decrements them
     * locally so the UI stays in step without refetching.
     */
    private val productTotalCount : MutableLiveData<Int> = MutableLiveData(0)

    private val productShowCount : MutableLiveData<Int> = MutableLiveData(0)
    /**  누적된 좋아요 상품 목록 */
    private val productList : ArrayList<Product> = ArrayList()
    //endregion

    //region ---------- Brand Like ----------
    /**  LIST 데이타 */
    val _likeBrandList : MutableLiveData<List<BrandProfile>> = MutableLiveData()
    /**
     * The posted value is the brandList object itself, so observers see the same instance that
     * later pages append to.
     */
    val likeBrandList : LiveData<List<BrandProfile>> get() = _likeBrandList
    val brandTotalCount : MutableLiveData<Int> = MutableLiveData(0)
    val brandShowCount : MutableLiveData<Int> = MutableLiveData(0)
    /**  누적된 좋아요 브랜드 목록 */
    val brandList : ArrayList<BrandProfile> = ArrayList()
    //endregion

    //region ---------- Public API ----------
    //region ---------- checkPointMethod 영역 ----------
    /**
     * UI 보여지는 시작점
     */
    fun checkMainResume(context: Context) {
        // A screen view is sent on every resume, before any flag is checked.
        ScreenTracker.sendScreenView("쇼핑히스토리", "HISTORY")
        // On the first resume only the logged-out case is handled, collapsing the view; later
        // resumes refetch products (chaining brands, since callApi is false) only when a refresh
        // was flagged, otherwise they just hide the cancel state.
        if (mainResumePending) {
            mainResumePending = false
            if (!isLogin(context)) {
                postForceExpand(context, false)
            }
        } else {
            if (isLogin(context) && requestNeeded) {
                requestNeeded = false
                requestProductLikeList(context, false, false)
            } else {
                hideLikeCancel()
            }
        }
    }

    /**
     * Ignored for logged-out users; the cached product load runs once, on the first resume with
     * type 0, and is consumed by likeResumePending.
     */
    fun checkLikeResume(context: Context, type: Int) {
        if (!isLogin(context)) {
            return
        }

        if (likeResumePending && type == 0) {
            likeResumePending = false
            requestProductLikeList(context, true, false)
        }
    }

    /**
     * The first call is swallowed because the initial tab selection fires when the tabs are set
     * up, not from a user tap.
     */
    fun checkLikeTab(context: Context, position: Int) {
        if (!tabInitialized) {
            tabInitialized = true
            return
        }

        when (position) {
            0 -> {
                sendMyHistoryTagging("쇼핑히스토리_[좋아요]상품탭", "")
                if (isLogin(context) && requestNeeded) {
                    requestNeeded = false
                    // callApi true stops setProdLikeList from chaining the brand fetch, so the
                    // product tab refreshes only products.
                    requestProductLikeList(context, false, true)
                }
            }

            1 -> {
                sendMyHistoryTagging("쇼핑히스토리_[좋아요]브랜드탭", "")
                if (isLogin(context) && requestNeeded) {
                    requestNeeded = false
                    // Brand tab refresh starts from index 0 without the cache, so setBrandLikeList
                    // ends in hideLikeCancel instead of collapsing the view.
                    getBrandLikeList(context, 0, false)
                }
            }
        }
    }

    /**
     * 로그인 상태 체크.
     */
    fun checkLoginState(context: Context, debugEventName: String) {
        // On login the flags are rearmed: requestNeeded stays true, so the next tab switch or main
        // resume refetches again. An expanded view reloads without the cache, and a collapsed one
        // with it.
        if (isLogin(context)) {
            mainResumePending = true
            requestNeeded = true
            likeResumePending = false
            if (isShoppingExpanded) {
                requestProductLikeList(context, false, false)
            } else {
                requestProductLikeList(context, true, false)
            }
        } else {
            hideLikeCancel()
        }
    }
    //endregion

    fun isLogin(context: Context): Boolean {
        // Login state is read from the stored "is_login" boolean preference, defaulting to false.
        return PrefHelper.getBooleanPref(context, "is_login", false)
    }

    fun isLikeEmpty(): Boolean {
        return productList.size == 0 && brandList.size == 0
    }

    fun getShoppingHistoryCount(): Int {
        return try {
            // Counts the items last posted by getShoppingHistory; before the first load the value
            // is null and 0 is returned.
            historyList.value?.size ?: 0
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            0
        }
    }

    fun getCallLikeProductLimit() : Int {
        return callLikeProductLimit
    }

    fun getCallLikeBrandLimit() : Int {
        return callLikeBrandLimit
    }

    internal fun logResponse(context: Context, apiName: String, response: String) {
    }

    //region ---------- Prod Like Operations ----------
    fun requestProductLikeList(context: Context, useCache: Boolean, callApi: Boolean) {
        try {
            // Always starts from index 0. If launching fails, the fallback below applies a null
            // result, which clears the product list and still chains the brand load.
            viewModelScope.launch(Dispatchers.IO) { FetchLikeProductsCoroutine(context, 0, this@MyHistoryViewModel, useCache, callApi).fetch() }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            /**  제품 좋아요 리스트 초기화 */
            setProdLikeList(context, useCache, callApi, 0, null)
        }
    }

    /**
     * Runs on Main because the count LiveData are set with value, which must happen on the main
     * thread. A null response is treated as zero counts and no items.
     */
    fun setProdLikeList(context: Context, useCache: Boolean, callApi: Boolean, startIndex: Int, likeProdList: LikeProdList?) {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                var totalCount = 0
                var showCount = 0
                var newListSize = 0
                if (likeProdList != null) {
                    totalCount = likeProdList.totalCount
                    showCount = likeProdList.showCount
                    newListSize = likeProdList.list?.size ?: 0
                }
                // The empty-state message preference is rewritten only for a first page: the
                // resource string when that page has no items, otherwise an empty string.
                if (startIndex == 0) {
                    if (newListSize == 0) {
                        PrefHelper.setStringPref("PARAM_STR_NO_DATA", context.getString(R.string.history_like_empty_product))
                    } else {
                        PrefHelper.setStringPref("PARAM_STR_NO_DATA", "")
                    }
                }

                productTotalCount.value = totalCount
                productShowCount.value = showCount
                // Index 0 replaces the accumulated list, and other indexes append. For example, 20
                // items at 0 then 20 at 20 give 40 entries.
                if (startIndex == 0) {
                    productList.clear()
                }
                if (likeProdList != null) {
                    val newList = likeProdList.list
                    if (newList != null && newList.isNotEmpty()) {
                        productList.addAll(newList)
                    }
                }

                _likeProductList.postValue(productList)
                // After a first page, brands are fetched with the same cache choice unless the
                // call came from the product tab (callApi true).
                if (startIndex == 0) {
                    if (!callApi) {
                        getBrandLikeList(context, startIndex, useCache)
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            if (startIndex == 0) {
                if (!callApi) {
                    getBrandLikeList(context, startIndex, useCache)
                }
            }
        }
    }
    //endregion

    //region ---------- Brand Like Operations ----------
    private fun getBrandLikeList(context: Context, startIndex: Int, useCache: Boolean) {
        try {
            // Loading runs on IO; the null fallback on a launch failure still clears a first page
            // and posts the collapse or hide signal.
            viewModelScope.launch(Dispatchers.IO) { loadLikeBrandListCoroutine(context, startIndex, this@MyHistoryViewModel, useCache) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            setBrandLikeList(context, useCache, startIndex, null)
        }
    }

    fun setBrandLikeList(context: Context, useCache: Boolean, startIndex: Int, likeBrandList: LikeBrandList?) {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                // Missing responses count as 0 for both totals.
                val totalCount = likeBrandList?.totalCount ?: 0
                val showCount = likeBrandList?.showCount ?: 0
                brandTotalCount.value = totalCount
                brandShowCount.value = showCount

                if (startIndex == 0) {
                    brandList.clear()
                }
                val newList = likeBrandList?.list
                if (newList != null && newList.isNotEmpty()) {
                    brandList.addAll(newList)
                }

                _likeBrandList.postValue(brandList)
                // A cached first page collapses the view and scrolls to top, ending the refresh
                // chain; any other result only hides the cancel state.
                if (useCache && startIndex == 0) {
                    postForceExpand(context, false)
                } else {
                    hideLikeCancel()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            if (useCache && startIndex == 0) {
                postForceExpand(context, false)
            } else {
                hideLikeCancel()
            }
        }
    }

    /**
     * With suppressUpdate true the coroutine does nothing. Otherwise both counts drop by one and
     * are clamped at 0.
     */
    fun updateProductLikeCancelView(context: Context, position: Int, product: Product?, suppressUpdate: Boolean) {
        try {
            viewModelScope.launch(Dispatchers.Main) {

                if (!suppressUpdate) {
                    var total = productTotalCount.value ?: 0
                    total -= 1

                    if (total < 0) total = 0

                    var show = productShowCount.value ?: 0
                    show -= 1

                    if (show < 0) show = 0

                    // The empty-state message follows the new show count, not the list size.
                    if (show == 0) {
                        PrefHelper.setStringPref("PARAM_STR_NO_DATA", context.getString(R.string.history_like_empty_product))
                    } else {
                        PrefHelper.setStringPref("PARAM_STR_NO_DATA", "")
                    }

                    // When show reaches 0 everything is reset, even a remaining total. For
                    // example, total 5 and show 1 give 0 and 0 and an empty list, not total 4.
                    if (show == 0) {
                        productTotalCount.value = 0
                        productShowCount.value = 0
                        productList.clear()
                        _likeProductList.postValue(productList)
                    } else {
                        productTotalCount.value = total
                        productShowCount.value = show

                        // The bounds check skips the removal when position is outside the
                        // accumulated list, but the decremented counts are still kept.
                        if (productList.size > position) {
                            productList.removeAt(position)
                            _likeProductList.postValue(productList)
                        }
                    }

                    try {
                        // The whole like section is hidden only when collapsed and both product
                        // and brand lists are empty.
                        if (!isShoppingExpanded && isLikeEmpty()) {
                            _updateLike.postValue(false)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun setBrandLikeCancel(context: Context?, position: Int, brandCode: Int) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // The brand code is widened to Long for the call; the request is queued and then
                // runNext starts the queue.
                ApiCallQueue.getInstance().addCall(
                    BrandLikeCall(context, brandCode.toLong(), object : ApiCallback<ApiResult?> {
                        override fun onFailure() {
                            try {
                                // A failed call still invokes the update coroutine, but with
                                // suppressUpdate true.
                                viewModelScope.launch(Dispatchers.Main,
                                        block = { UpdateBrandLikeCancelCoroutine(position, context, this@MyHistoryViewModel, true).update() })
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }

                        override fun onResponse(apiResult: ApiResult?) {
                            // The update is suppressed unless a non-null result reports success.
                            val suppressUpdate = !(apiResult != null && apiResult.result)

                            try {
                                viewModelScope.launch(Dispatchers.Main,
                                        block = { UpdateBrandLikeCancelCoroutine(position, context, this@MyHistoryViewModel, suppressUpdate).update() })
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    })
                )
                ApiCallQueue.getInstance().runNext()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    //endregion

    //region ---------- History Operations ----------
    fun getShoppingHistory() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // The repository is read on IO, so postValue is used to hand the list to the main
                // thread.
                val value : List<SearchHistoryItem> = historyRepository.getAllData()
                _historyList.postValue(value)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun deleteItem(id: Int) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // Negative ids are ignored; after a delete the whole history is reloaded through a
                // new coroutine.
                if (id >= 0) {
                    historyRepository.deleteData(id)
                    getShoppingHistory()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    //endregion

    //region ---------- Navigation / UI ----------
    fun gotoBrandDetail(context: Context, brand: BrandProfile?) {
        if (brand == null) return
        try {
            // Flags a refetch before leaving, so returning to this screen reloads the likes; any
            // exception here is silently dropped.
            setRequestNeed()
            sendMyHistoryTagging("쇼핑히스토리_[좋아요]브랜드관이동", brand.brandName)
            NavigationUtils.moveToBrandPage(context, brand.brandSn.toLong())
        } catch (e: Exception) {
        }
    }

    fun gotoLogin(context: Context) {
        sendMyHistoryTagging("쇼핑히스토리_[버튼]로그인하러가기", "")
        NavigationUtils.moveToLoginPage(context)
    }

    fun gotoDetail(context: Context, isKeyword: Boolean, data: SearchHistoryItem?) {
        try {
            if (isKeyword) {
                if (data != null) {
                    sendMyHistoryTagging("쇼핑히스토리_히스토리내역", "검색어_" + (data.keyWord ?: ""))
                    // The keyword path casts context to Activity, so it needs an Activity context;
                    // otherwise the cast throws and the empty catch swallows it.
                    NavigationUtils.moveToSearchDetailPageNew(context as Activity, data.keyWord, "", SearchResultBuilder.SearchType.SelfSearch.index)
                }
            } else {
                if (data != null) {
                    // Type "B" entries open a brand page by pid; other entries open a product only
                    // when psn is non-empty. Since psn is parsed with toLong, a non-numeric psn is
                    // dropped by the catch.
                    if (data.type == "B") {
                        setRequestNeed()
                        sendMyHistoryTagging("쇼핑히스토리_히스토리내역", "브랜드_" + data.title)
                        NavigationUtils.moveToBrandPageFromCode(context, data.pid)
                    } else {
                        if (!TextUtils.isEmpty(data.psn)) {
                            setRequestNeed()
                            sendMyHistoryTagging("쇼핑히스토리_히스토리내역", "상품_" + data.msg)
                            NavigationUtils.moveToDetailPage(context, data.psn.toLong(), data.pid)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    //endregion

    //region ---------- Helpers ----------
    fun hideLikeCancel() {
        try {
            // While the view is expanded, the false signal is withheld.
            if (!isShoppingExpanded) {
                _updateLike.postValue(false)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun postForceExpand(context: Context, disableRouting: Boolean) {
        try {
            // The flag is stored before posting so isShoppingExpanded is already current when
            // observers react; a scroll-to-top always follows.
            isShoppingExpanded = disableRouting
            _updateForce.postValue(disableRouting)
            _scrollToTop.postValue(true)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun setRequestNeed() {
        AppLog.e("로그인로그아웃", "=======> API ::: 호출이 필요하다고 기록")
        // Consumed by checkMainResume and checkLikeTab, which clear it when they refetch.
        requestNeeded = true
    }

    fun getLikeHistoryTitle(context: Context) : String {
        return try {
            if (isShoppingExpanded) {
                // The name falls back to the "고객" literal when logged out, when no name is stored,
                // or when the lookup throws, and is then formatted into the title resource.
                val username = try { if (isLogin(context)) PrefHelper.getUserNamePref(context, "고객")!! else "고객" } catch (e: Exception) { "고객" }
                context.getString(R.string.history_like_title, *arrayOf(username))
            } else {
                val username = try { if (isLogin(context)) PrefHelper.getUserNamePref(context, "고객")!! else "고객" } catch (e: Exception) { "고객" }
                context.getString(R.string.history_like_title, *arrayOf(username))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            "♥︎LIKE"
        }
    }

    fun sendMyHistoryTagging(label1: String?, label2: String?) {
        // Sent on IO with every error swallowed, so tagging failures never reach the caller or
        // navigation.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                EventTracker.sendApClick("쇼핑히스토리", "쇼핑히스토리", label1, label2)
            } catch (e: Exception) {
            }
        }
    }
    //endregion
}
