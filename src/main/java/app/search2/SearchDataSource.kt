/*
 * Turns each callback-based search API request into a cold Flow that emits the response, or null
 * when the request fails. Every method builds its request object with a fresh ApiCallback, hands
 * it to the shared ApiCallQueue singleton, asks the queue to run next, and then suspends in
 * awaitClose. The only shared state is that queue, so these requests are ordered against any other
 * calls placed on it. Collecting the flow again starts a new request.
 */
package app.search2

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.PopularProductsCall
import app.api.call.SearchAutoCompleteCall
import app.api.call.SearchKeywordShortcutsCall
import app.api.call.SearchProductsCall
import app.home.BeautyProfileRequest
import app.home.SearchRecommendRequest
import app.search3.ProductSearchResult
import app.search3.PromotionLink
import app.search3.RankKeyword
import app.search3.SearchSuggestions
import com.alvobex.amorepacificmall.api.response.OnlineProdList
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.HashMap
import javax.inject.Inject

/**
 * Has no fields or dependencies, so one instance can serve any number of concurrent collectors
 * without them affecting each other.
 */
class SearchDataSource @Inject constructor() {

    fun getSearchProduct(context: Context, queryMap: HashMap<String, String>): Flow<ProductSearchResult?> = callbackFlow {
        val queue = ApiCallQueue.getInstance()
        val call = SearchProductsCall(context, queryMap, object : ApiCallback<ProductSearchResult> {
            override fun onResponse(productSearchResult: ProductSearchResult) {
                // trySend is used because the callback is not a coroutine; if the collector has
                // already cancelled, the value is dropped instead of throwing.
                trySend(productSearchResult)
            }

            override fun onFailure() {
                // A failure is reported as a null element rather than an exception, so collectors
                // must test for null, and no error detail reaches them.
                trySend(null)
            }
        })
        // The call is enqueued before runNext is invoked, so it is already in the queue when the
        // queue starts running.
        queue.addCall(call)
        ApiCallQueue.getInstance().runNext()
        // Neither callback closes the channel, so the flow stays open after its single emission
        // until the collector cancels, for example by taking only the first value.
        awaitClose()
    }

    fun getSearchKeywordAutoComplete(context: Context, keyword: String): Flow<SearchSuggestions?> = callbackFlow {
        val queue = ApiCallQueue.getInstance()
        val callback = object: ApiCallback<SearchSuggestions> {
            override fun onFailure() {
                trySend(null)
            }

            override fun onResponse(result: SearchSuggestions) {
                trySend(result)
            }
        }
        val call = SearchAutoCompleteCall(context, keyword, callback)
        queue.addCall(call)
        ApiCallQueue.getInstance().runNext()
        awaitClose()
    }

    fun getRecommendProduct(context: Context, keyword: String): Flow<OnlineProdList?> = callbackFlow {
        val queue = ApiCallQueue.getInstance()
        val callback = object: ApiCallback<OnlineProdList> {
            override fun onFailure() {
                trySend(null)
            }

            override fun onResponse(result: OnlineProdList) {
                trySend(result)
            }
        }
        val call = SearchRecommendRequest(context, keyword, callback)
        queue.addCall(call)
        ApiCallQueue.getInstance().runNext()
        awaitClose()
    }

    fun getPopularList(context: Context): Flow<List<RankKeyword>?> = callbackFlow {
        val queue = ApiCallQueue.getInstance()
        val callback = object: ApiCallback<List<RankKeyword>>{
            override fun onFailure() {
                trySend(null)
            }

            override fun onResponse(result: List<RankKeyword>) {
                trySend(result)
            }
        }
        // Same enqueue-then-run pattern as the other methods; the callback receives the ranked
        // keyword list directly, with null standing for failure.
        val call = PopularProductsCall(context, 10, callback)
        queue.addCall(call)
        ApiCallQueue.getInstance().runNext()
        awaitClose()
    }

    fun getKeywordShortcut(context: Context, keyword: String): Flow<PromotionLink?> = callbackFlow {
        val queue = ApiCallQueue.getInstance()
        val callback = object : ApiCallback<PromotionLink> {
            override fun onFailure() {
                trySend(null)
            }

            override fun onResponse(result: PromotionLink) {
                trySend(result)
            }
        }
        val call = SearchKeywordShortcutsCall(context, keyword, callback)
        queue.addCall(call)
        ApiCallQueue.getInstance().runNext()
        awaitClose()
    }

    fun getBeautyProfile(context: Context, memberSn: String): Flow<List<BeautyProfileItem>?> = callbackFlow {
        val queue = ApiCallQueue.getInstance()
        val callback = object : ApiCallback<List<BeautyProfileItem>> {
            override fun onFailure() {
                trySend(null)
            }

            override fun onResponse(result: List<BeautyProfileItem>) {
                trySend(result)
            }
        }
        // memberSn is passed through unchanged, so an empty value still produces a request.
        val call = BeautyProfileRequest(context, memberSn, callback)
        queue.addCall(call)
        ApiCallQueue.getInstance().runNext()
        awaitClose()
    }
}
