/*
 * Turns one file download and several callback-based requests into cold Kotlin Flows. Each request
 * method builds a callbackFlow that adapts a callback to a channel: a response is sent as the
 * value and a failure as null. It then enqueues its call on the shared ApiCallQueue singleton,
 * starts the queue and suspends in awaitClose. Nothing closes these flows after they send, so a
 * collector should take one value or cancel. The injected ioDispatcher is the context each
 * producer block runs in.
 */
package app.intro.repository

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.AgreeYnRequest
import app.api.call.AppConfigCall
import app.api.call.PouchLevelCall
import app.api.call.PushSettingCall
import app.home3.EventConfig
import app.home3.HomeData
import app.util2.FileUtils
import app.util2.TokenManager
import com.alvobex.amorepacificmall.api.request.mashup.CallAppIntro
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import member.data.MemberProfile
import member.prefs.AppPreferences
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class IntroDataRepository @Inject constructor(
     val localData: AppPreferences,
    private val ioDispatcher: CoroutineContext
) {
    /**
     * Completes with a single Unit only when the download returns normally. Any exception from
     * opening or writing the file reaches the collector.
     */
    fun downloadFile(context: Context, imgPath: String, imgName: String): Flow<Unit> =
        flow {
            // Writes into app-private storage under imgName, replacing any existing file of that
            // name. A failed download deletes the file, so no partial image is shown later.
            val outputStream = context.openFileOutput(imgName, Context.MODE_PRIVATE)
            try {
                FileUtils.downloadFile(imgPath, outputStream)
            } catch (e: Exception) {
                context.deleteFile(imgName)
                // Rethrowing after cleanup makes the flow fail for the collector instead of
                // completing as if the download had succeeded.
                throw e
            }
            emit(Unit)
        }.flowOn(ioDispatcher)

    /**
     * Emits the config, or null when the call fails, so collectors must handle null rather than
     * catch an exception.
     */
    fun requestAppConfigData(context: Context) = callbackFlow<EventConfig?> {
        val callback = object : ApiCallback<EventConfig> {
            override fun onFailure() {
                trySend(null)
            }

            override fun onResponse(t: EventConfig) {
                // trySend can be called from any thread, so the callback may fire off the
                // collector's context.
                trySend(t)
            }
        }

        // The call is added before runNext so it is among the calls the queue can start.
        ApiCallQueue.getInstance().addCall(AppConfigCall(context, callback))
        ApiCallQueue.getInstance().runNext()

        // awaitClose with no block suspends until the collector cancels, and nothing is released
        // on close.
        awaitClose()
    }.flowOn(ioDispatcher)


    /**
     * Same enqueue-then-run pattern as requestAppConfigData, yielding the push agreement data or
     * null.
     */
    fun requestAppPushSettingAgreeData(context: Context) =
        callbackFlow<AgreeYnRequest?> {
            val callback = object : ApiCallback<AgreeYnRequest> {
                override fun onFailure() {
                    trySend(null)
                }

                override fun onResponse(t: AgreeYnRequest) {
                    trySend(t)
                }
            }

            ApiCallQueue.getInstance().addCall(PushSettingCall(context, callback))
            ApiCallQueue.getInstance().runNext()

            awaitClose()
        }.flowOn(ioDispatcher)

    /**
     * Yields the member profile from PouchLevelCall, or null on failure.
     */
    fun requestTelviRixLevel(context: Context) =
        callbackFlow<MemberProfile?> {
            val callback = object : ApiCallback<MemberProfile> {
                override fun onFailure() {
                    trySend(null)
                }

                override fun onResponse(t: MemberProfile) {
                    trySend(t)
                }
            }

            ApiCallQueue.getInstance().addCall(PouchLevelCall(context, callback))
            ApiCallQueue.getInstance().runNext()

            awaitClose()
        }.flowOn(ioDispatcher)

    /**
     * Yields HomeData from CallAppIntro, or null on failure.
     */
    fun requestIntroMashup(context: Context) =
        callbackFlow<HomeData?> {
            val callback = object : ApiCallback<HomeData> {
                override fun onFailure() {
                    trySend(null)
                }

                override fun onResponse(t: HomeData) {
                    trySend(t)
                }
            }

            ApiCallQueue.getInstance().addCall(CallAppIntro(context, callback))
            ApiCallQueue.getInstance().runNext()

            awaitClose()
        }.flowOn(ioDispatcher)

    /**
     * Reports only the outcome, not a token: "OK" on success and null on failure.
     */
    fun requestRefreshToken(context: Context) =
        callbackFlow<String?> {
            val callback = object : TokenManager.RefreshCallback {
                override fun onFailure() {
                    trySend(null)
                }
                override fun onSuccess() {
                    trySend("OK")
                }
            }

            // Unlike the other requests, this goes through TokenManager rather than ApiCallQueue,
            // so no runNext step is needed here.
            TokenManager.refreshAccessToken(context, callback)

            awaitClose()
        }.flowOn(ioDispatcher)
}
