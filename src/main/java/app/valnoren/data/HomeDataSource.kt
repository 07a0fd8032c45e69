/*
 * Wraps three callback-based home-screen API calls as Flows of CornerSection. On collection, each
 * function builds an ApiCallback, wraps it in a call object, adds that to the shared ApiCallQueue
 * singleton, asks the queue to run its next call and then holds the flow open. The callback sends
 * one section into the flow, on success or on failure. The three functions differ only in the call
 * class they use and in the number passed as the section's first argument.
 */
package app.valnoren.data

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.badge.CornerItem
import app.badge.CornerSection
import app.home.MashupHomeCall
import app.home.MashupHomeFixedTopCall
import app.home.MashupHomeRequest
import app.util2.AppLog
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class HomeDataSource @Inject constructor() {

    /**
     * Nothing here closes the channel, so the flow does not complete once the answer arrives; the
     * collector must cancel collection to end awaitClose.
     */
    fun requestHomeDataCache(context: Context, refresh: Boolean): Flow<CornerSection?> = callbackFlow {
        AppLog.error("requestMainData", "===============> DataSource requestHomeDataCache")
        val apiCallback = object : ApiCallback<ArrayList<CornerItem<*>?>?> {
            override fun onFailure() {
                AppLog.error("requestMainData", "requestHomeDataCache 응답 실패 emit")
                // A failure sends a null list, but a success with a null list sends an empty list,
                // so a collector can tell the two apart by the list alone.
                trySend(CornerSection(2, null))
            }

            override fun onResponse(list: ArrayList<CornerItem<*>?>?) {
                AppLog.error("requestMainData", "requestHomeDataCache 응답 emit")
                val section = CornerSection(2, list ?: arrayListOf())
                trySend(section)
            }
        }.also { ApiCallQueue.getInstance().addCall(MashupHomeCall(context, refresh, it)) }

        // addCall above only places the call in the shared queue; this line asks the queue to go
        // on to its next call.
        ApiCallQueue.getInstance().runNext()
        // callbackFlow needs the block to suspend here; returning without awaitClose would end the
        // flow with an exception before the callback could send.
        awaitClose()
    }

    fun requestHomeDataFixedTop(context: Context, refresh: Boolean): Flow<CornerSection?> = callbackFlow {
        AppLog.error("requestMainData", "===============> DataSource requestHomeDataFixedTop")
        val apiCallback = object : ApiCallback<ArrayList<CornerItem<*>?>?> {
            override fun onFailure() {
                AppLog.error("requestMainData", "requestHomeDataFixedTop 응답 실패 emit")
                // Uses 1 where the cache flow uses 2 and the real-time flow uses 3, so sections
                // from the three flows differ in that first argument.
                trySend(CornerSection(1, null))
            }

            override fun onResponse(list: ArrayList<CornerItem<*>?>?) {
                AppLog.error("requestMainData", "requestHomeDataFixedTop 응답 emit")
                val section = CornerSection(1, list ?: arrayListOf())
                trySend(section)
            }
        }.also { ApiCallQueue.getInstance().addCall(MashupHomeFixedTopCall(context, refresh, it)) }

        ApiCallQueue.getInstance().runNext()

        awaitClose()
    }

    fun requestHomeDataRealTime(context: Context, refresh: Boolean): Flow<CornerSection?> = callbackFlow {
        AppLog.error("requestMainData", "===============> DataSource requestHomeDataRealTime")
        val apiCallback = object : ApiCallback<ArrayList<CornerItem<*>?>> {
            override fun onFailure() {
                AppLog.error("requestMainData", "requestHomeDataRealTime 응답 실패 emit")
                trySend(CornerSection(3, null))
            }

            override fun onResponse(list: ArrayList<CornerItem<*>?>?) {
                AppLog.error("requestMainData", "requestHomeDataRealTime 응답 emit")
                val section = CornerSection(3, list ?: arrayListOf())
                trySend(section)
            }
        }.also { ApiCallQueue.getInstance().addCall(MashupHomeRequest(context, refresh, it)) }

        ApiCallQueue.getInstance().runNext()

        awaitClose()
    }
}
