/*
 * Wraps callback-based API requests in Kotlin flows. Each method builds an ApiCallback that pushes
 * into the flow's channel with trySend, adds a request to the shared ApiCallQueue instance, calls
 * runNext, then suspends in awaitClose. Nothing is enqueued until the flow is collected, and each
 * new collection enqueues a new request. Failures reach the collector as null, or as false for the
 * status check, and no callback closes the channel, so collection continues until the collector
 * cancels.
 */
package app.valnoren.data

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.ValnoRenListCall
import app.api.call.ValnoRenScrapCall
import app.api.call.ValnoRenStatusCall
import app.api.call.BrandLikeCall
import app.api.call.ProductLikeCall
import app.api.call.ProductLikeCancelCall
import app.badge.CornerRecommValnoRen
import app.badge.CornerRecommPopularProduct
import app.home.HomeRecommendPopularCall
import app.feed.ActionResult
import app.feed.ScrapResponse
import app.model2.ApiResult
import app.util2.AppLog
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import model.feed.FeedScrapInfo

/**
 * Has no fields, and every method reaches the network only through the ApiCallQueue singleton.
 */
class ValnoRenDataSource @Inject constructor() {

    /**
     * Emits true only when the result, its response and the status are all non-null and the status
     * equals "success". Any null makes the enclosing let yield null, so the elvis sends false; for
     * example, a response whose status is null sends false.
     */
    fun getValnoRenIsActive(context: Context?, feedId: String, custId: String) = callbackFlow {
        val valnoRenStatusCallback = object : ApiCallback<ActionResult> {

            override fun onResponse(result: ActionResult?) {
                result?.let {
                    it.response?.let {
                        it.status?.let {
                            // "fail" and every other string both send false, so a collector cannot
                            // tell a rejected status from an unknown one.
                            when (it) {
                                "success" -> {
                                    trySend(true)
                                }
                                "fail" -> trySend(false)
                                else -> trySend(false)
                            }
                        }
                    } ?: trySend(false)
                } ?:trySend(false)
            }

            override fun onFailure() {
                trySend(false)
            }
        }

        // The call is added before runNext, so it is already in the queue when the queue is told
        // to proceed.
        ApiCallQueue.getInstance().addCall(ValnoRenStatusCall(context, feedId, custId, valnoRenStatusCallback))
        ApiCallQueue.getInstance().runNext()

        // Keeps the producer suspended so that a value sent later from the callback still reaches
        // the collector; the empty block does nothing to the queued call.
        awaitClose {}
    }

    /**
     * Sends the list payload as received, so null can mean either an empty server result or a
     * failure.
     */
    fun getValnoRenList(context:Context?) = callbackFlow {
        val apiCallback = object : ApiCallback<CornerRecommValnoRen> {
            override fun onResponse(result: CornerRecommValnoRen?) {
                trySend(result)
            }

            override fun onFailure() {
                trySend(null)
            }
        }

        ApiCallQueue.getInstance().addCall(ValnoRenListCall(context, apiCallback))
        ApiCallQueue.getInstance().runNext()

        awaitClose {

        }
    }

    /**
     * Behaves like getValnoRenList for the popular-product corner: the payload on response, or
     * null on failure.
     */
    fun getRecommendPopularProduct(context: Context) = callbackFlow {
        AppLog.error("홈개편", "===============> DataSource getRecommendPopularProduct")

        var apiCallback = object : ApiCallback<CornerRecommPopularProduct?> {
            override fun onResponse(result: CornerRecommPopularProduct?) {
                trySend(result)
            }

            override fun onFailure() {
                trySend(null)
            }

        }

        ApiCallQueue.getInstance().addCall(HomeRecommendPopularCall(context, apiCallback))
        ApiCallQueue.getInstance().runNext()


        awaitClose {

        }
    }

    /**
     * The like flag is passed into BrandLikeCall, which gets the same arguments in either branch.
     */
    fun requestBrandLike(context: Context, brandId: Long, like: Boolean) = callbackFlow {
        AppLog.error("홈개편", "===============> DataSource requestProductLike")

        if(like) {
            ApiCallQueue.getInstance().addCall(BrandLikeCall(context, like, brandId, object :
                ApiCallback<ApiResult> {
                override fun onResponse(result: ApiResult?) {
                    trySend(result)
                }

                override fun onFailure() {
                    trySend(null)
                }

            }))
        } else {
            ApiCallQueue.getInstance().addCall(BrandLikeCall(context, like, brandId, object :
                ApiCallback<ApiResult> {
                override fun onResponse(result: ApiResult?) {
                    trySend(result)
                }

                override fun onFailure() {
                    trySend(null)
                }

            }))
        }

        ApiCallQueue.getInstance().runNext()
        awaitClose {  }
    }

    /**
     * The flag selects the request: true enqueues ProductLikeCall, and false enqueues
     * ProductLikeCancelCall.
     */
    fun requestProductLike(context: Context, productId: Long, like: Boolean) = callbackFlow {
        AppLog.error("홈개편", "===============> DataSource requestProductLike")

        if(like) {
            ApiCallQueue.getInstance().addCall(ProductLikeCall(context, productId, object :
                ApiCallback<ApiResult> {
                override fun onResponse(result: ApiResult?) {
                    trySend(result)
                }

                override fun onFailure() {
                    trySend(null)
                }

            }))
        } else {
            ApiCallQueue.getInstance().addCall(ProductLikeCancelCall(context, productId, object :
                ApiCallback<ApiResult> {
                override fun onResponse(result: ApiResult?) {
                    trySend(result)
                }

                override fun onFailure() {
                    trySend(null)
                }

            }))
        }

        // Sits after the if, so it runs once whichever call was enqueued.
        ApiCallQueue.getInstance().runNext()
        awaitClose {  }
    }

    /**
     * Emits the ScrapResponse for the given FeedScrapInfo, or null when the call fails.
     */
    fun requestScrap(context: Context?, valnoRenScrapRequest: FeedScrapInfo) = callbackFlow {
        val valnoRenScrapCallback = object : ApiCallback<ScrapResponse> {
            override fun onResponse(result: ScrapResponse?) {
                trySend(result)
            }
            override fun onFailure() {
                trySend(null)
            }
        }

        ApiCallQueue.getInstance().addCall(ValnoRenScrapCall(context, valnoRenScrapRequest, valnoRenScrapCallback))
        ApiCallQueue.getInstance().runNext()
        awaitClose {
        }
    }
}
