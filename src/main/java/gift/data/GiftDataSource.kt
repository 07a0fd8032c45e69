/*
 * Turns two gift API calls into cold Flows with callbackFlow. Each collection adds a call to the
 * shared ApiCallQueue, invokes runNext and forwards the callback result with trySend. Failure is
 * sent as a value, not thrown as an error: a section with null items, or a null data object. No
 * close() is called, so each flow stays open in awaitClose after its emission until the collector
 * cancels.
 */
package gift.data

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.GiftProductFilterCall
import app.badge.CornerItem
import app.badge.CornerSection
import app.home.MashupGiftCall
import app.model.data.TopGiftCornerData
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * description    : 선물하기 관련 데이터를 제공
 *
 */
class GiftDataSource @Inject constructor() {
    /**
     * 선물하기 전시 정보 요청
     *
     */
    fun requestGiftData(context: Context, innerLinkYn: Boolean): Flow<CornerSection> = callbackFlow {
        // The call is built and queued inside the flow block, so every new collection sends a new
        // request.
        val apiCallQueue = ApiCallQueue.getInstance()

        apiCallQueue.addCall(
            MashupGiftCall(context, innerLinkYn, object : ApiCallback<ArrayList<CornerItem<*>?>?> {
                override fun onFailure() {
                    // Failure keeps the same section id with null items. Success with null data
                    // sends an empty list instead, so collectors can tell the two cases apart.
                    val emit = CornerSection(sectionId = 4, items = null)
                    trySend(emit)
                }

                override fun onResponse(data: ArrayList<CornerItem<*>?>?) {
                    val items = data ?: arrayListOf()
                    // The items are copied into a new ArrayList, so the emitted section does not
                    // share the list object the callback received.
                    val emit = CornerSection(sectionId = 4, items = ArrayList<CornerItem<*>?>(items))
                    trySend(emit)
                }
            })
        )

        // Adding the call does not by itself run it; runNext asks the queue to process its pending
        // calls.
        apiCallQueue.runNext()

        // awaitClose keeps the channel open so that later callbacks can still send. Without it,
        // callbackFlow throws IllegalStateException when the block returns.
        awaitClose()
    }

    /**
     * 선물하기 전시 정보 요청
     * ==>> 선물하기 전용 call : GiftProductFilterCall
     */
    fun requestGiftDataByFilter(
        context: Context,
        categoryId: Long?,
        exceptReserveYn: Boolean?,
        innerLinkYn: String?,
        filter: String?
    ): Flow<TopGiftCornerData?> = callbackFlow {
        val apiCallQueue = ApiCallQueue.getInstance()

        apiCallQueue.addCall(
            GiftProductFilterCall(
                context,
                categoryId,
                exceptReserveYn,
                innerLinkYn,
                filter,
                object : ApiCallback<TopGiftCornerData> {
                    override fun onFailure() {
                        // Failure sends null, the same value as a success with null data, so
                        // collectors cannot tell them apart.
                        val emit = null
                        trySend(emit)
                    }

                    override fun onResponse(data: TopGiftCornerData?) {
                        val emit = data ?: null
                        trySend(emit)
                    }
                })

        )

        apiCallQueue.runNext()

        awaitClose()
    }

    companion object {
        const val TAG = "선물하기"
        /**
         * Resolves to TAG followed by "Fragment".
         */
        const val TAG2 = "${TAG}Fragment"
    }
}
