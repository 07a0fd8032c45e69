/*
 * Wraps callback-based cart, benefit, popup and member-info requests in Kotlin flows. Each flow
 * starts one request, forwards its callback result with trySend, sends null on failure, and then
 * waits in awaitClose. The flows never close on their own, so a collector must cancel or take the
 * first value. flowOn runs the request setup on the injected ioDispatcher.
 */
package app.repository

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.CloseBenefitCall
import app.api.call.MemberInfoCall
import app.api.call.MainPopupListCall
import app.model2.BenefitInfo
import app.model2.MainPopupResponse
import app.model2.MemberInfo
import app.util2.CartManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import member.prefs.AppPreferences
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * ioDispatcher is the context that each flow's producer block runs on, through flowOn.
 */
class MainDataRepository @Inject constructor(
    val localData: AppPreferences,
    private val ioDispatcher: CoroutineContext
) {
    // 장바구니 관련 비동기 작업
    fun requestCartData(context: Context) = callbackFlow<MemberInfo?> {
        CartManager.updateCartNumber(context, object : CartManager.CartCallback {
            override fun onUpdateCart() {
                // Both outcomes send null, so this flow only signals that the cart update finished
                // and never carries a MemberInfo.
                trySend(null)
            }

            override fun onFailure() {
                trySend(null)
            }
        })
        // Keeps the channel open after the callback fires, so the flow ends only when its
        // collector cancels.
        awaitClose()
    }.flowOn(ioDispatcher)

    // 베네핏 관련 비동기 작업
    fun requestCloseBenefit(context: Context) = callbackFlow<BenefitInfo?> {
        ApiCallQueue.getInstance().addCall(CloseBenefitCall(context, object : ApiCallback<BenefitInfo> {
            override fun onResponse(response: BenefitInfo?) {
                // trySend does not suspend, so the plain callback can call it; after the collector
                // cancels, the value is dropped.
                trySend(response)
            }

            override fun onFailure() {
                // A failure arrives as null, the same as a null response, so collectors cannot
                // tell the two apart.
                trySend(null)
            }
        }))
        // runNext comes after addCall, so the queue is asked to proceed once this call is
        // enqueued.
        ApiCallQueue.getInstance().runNext()
        awaitClose()
    }.flowOn(ioDispatcher)

    // 팝업 관련 비동기 작업
    fun requestNoticePopup(context: Context) = callbackFlow<MainPopupResponse?> {
        ApiCallQueue.getInstance().addCall(MainPopupListCall(context, object : ApiCallback<MainPopupResponse> {
            override fun onResponse(response: MainPopupResponse?) {
                trySend(response)
            }

            override fun onFailure() {
                trySend(null)
            }
        }))
        ApiCallQueue.getInstance().runNext()
        awaitClose()
    }.flowOn(ioDispatcher)

    // 맴버 정보 관련 비동기 작업
    fun requestMemberInfo(context: Context) = callbackFlow<MemberInfo?> {
        ApiCallQueue.getInstance().addCall(MemberInfoCall(context, object : ApiCallback<MemberInfo> {
            override fun onResponse(response: MemberInfo?) {
                trySend(response)
            }

            override fun onFailure() {
                trySend(null)
            }
        }))
        ApiCallQueue.getInstance().runNext()
        awaitClose()
    }.flowOn(ioDispatcher)
}
