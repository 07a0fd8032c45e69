/*
 * Turns callback-based member-page API requests into cold Kotlin flows. Most methods add one call
 * to the shared ApiCallQueue singleton, call runNext, and forward the callback's result into the
 * flow, sending null on failure. The cart method instead asks CartManager to refresh the cart
 * count. Nothing is requested until a returned flow is collected, and the producer runs on the
 * injected dispatcher.
 */
package app.mypage.telvirix

import android.content.Context
import com.alvobex.amorepacificmall.api.response.LikeProdList
import com.alvobex.amorepacificmall.common.GlobalVariable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.TelviRixBannerCall
import app.api.call.FavoritePurchasesCall
import app.api.call.LikeProdListCall
import app.api.call.OrderOtfStateCall
import app.api.call.PouchLevelCall
import app.api.call.PouchPointsCall
import app.model2.FrequentProductResponse
import app.model2.MemberInfo
import app.model2.OrderListResult
import app.util2.CartManager
import member.data.BeautyPointProfile
import member.data.MallMenu
import member.data.MemberProfile
import member.prefs.AppPreferences
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * The constructor takes a CoroutineContext rather than a fixed dispatcher, so each flow runs
 * wherever the caller's injection points it.
 */
class TelviRixDataRepository @Inject constructor(
    val localData: AppPreferences,
    private val ioDispatcher: CoroutineContext
) {
    /**
     * trySend is used because the callbacks are not suspending; it does not wait, and its result
     * is ignored.
     */
    fun requestTelviRixLevel(context: Context): Flow<MemberProfile?> = callbackFlow {
        ApiCallQueue.getInstance().addCall(PouchLevelCall(context, object: ApiCallback<MemberProfile> {
            override fun onResponse(value: MemberProfile) {
                trySend(value)
            }
            override fun onFailure() {
                trySend(null)
            }
        }))
        // The call is added before runNext is invoked, so the queue already holds this request
        // when it is told to run.
        ApiCallQueue.getInstance().runNext()
        // The empty awaitClose keeps the channel open after the single result, so the flow never
        // completes by itself. Collectors must cancel or take only the first value. Cancelling
        // does not remove the queued call.
        awaitClose { }
    }.flowOn(ioDispatcher)

    fun requestTelviRixPoints(context: Context): Flow<BeautyPointProfile?> = callbackFlow {
        ApiCallQueue.getInstance().addCall(PouchPointsCall(context, object: ApiCallback<BeautyPointProfile> {
            override fun onResponse(value: BeautyPointProfile) {
                trySend(value)
            }
            override fun onFailure() {
                trySend(null)
            }
        }))
        ApiCallQueue.getInstance().runNext()
        awaitClose { }
    }.flowOn(ioDispatcher)

    fun requestOrderList(context: Context): Flow<OrderListResult?> = callbackFlow {
        // The member serial is read when the flow is collected, not when requestOrderList is
        // called.
        ApiCallQueue.getInstance().addCall(OrderOtfStateCall(context, GlobalVariable.getMemberSn(), object: ApiCallback<OrderListResult> {
            override fun onResponse(value: OrderListResult) {
                trySend(value)
            }
            override fun onFailure() {
                trySend(null)
            }
        }))
        ApiCallQueue.getInstance().runNext()
        awaitClose { }
    }.flowOn(ioDispatcher)

    /**
     * This method does not use the queue or runNext. A cart update emits null, never a MemberInfo,
     * and a failure emits nothing, so a collector waiting for a value keeps waiting.
     */
    fun requestCartData(context: Context): Flow<MemberInfo?> = callbackFlow {
        CartManager.updateCartNumber(context, object : CartManager.CartCallback {
            override fun onUpdateCart() {
                trySend(null)
            }
            override fun onFailure() {}
        })
        awaitClose { }
    }.flowOn(ioDispatcher)

    fun requestFavoritePrdData(context: Context): Flow<LikeProdList?> = callbackFlow {
        ApiCallQueue.getInstance().addCall(LikeProdListCall(context,0, 10, object: ApiCallback<LikeProdList> {
            override fun onResponse(value: LikeProdList) {
                trySend(value)
            }
            override fun onFailure() {
                trySend(null)
            }
        }))
        ApiCallQueue.getInstance().runNext()
        awaitClose { }
    }.flowOn(ioDispatcher)

    fun requestOftenPurchasesData(context: Context): Flow<FrequentProductResponse?> = callbackFlow {
        ApiCallQueue.getInstance().addCall(FavoritePurchasesCall(context, GlobalVariable.getMemberSn(), object: ApiCallback<FrequentProductResponse> {
            override fun onResponse(value: FrequentProductResponse) {
                trySend(value)
            }
            override fun onFailure() {
                trySend(null)
            }
        }))
        ApiCallQueue.getInstance().runNext()
        awaitClose { }
    }.flowOn(ioDispatcher)

    fun requestTelviRixCustomBanner(context: Context, bannerId: String?): Flow<MallMenu?> = callbackFlow {
        // bannerId may be null and is passed to the call unchanged.
        ApiCallQueue.getInstance().addCall(TelviRixBannerCall(context, bannerId, object: ApiCallback<MallMenu> {
            override fun onResponse(value: MallMenu) {
                trySend(value)
            }
            override fun onFailure() {
                trySend(null)
            }
        }))
        ApiCallQueue.getInstance().runNext()
        awaitClose { }
    }.flowOn(ioDispatcher)
}
