/*
 * Wraps the sale tab's two API requests as cold flows, so each collection builds a new request
 * object, adds it to the shared ApiCallQueue instance, starts the queue with runNext and forwards
 * the callback's result into the flow.
 */
package saledata

import android.content.Context
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.home.SaleDataRequest
import app.home.SaleProductRequest
import app.sale.SaleDataResponse
import app.sale.model.ProductList
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * description    : 세일 탭 데이터를 제공
 * A failed request emits null; the flows stay open until the collector cancels.
 */
class SaleDataSource @Inject constructor() {
    fun requestSaleData(context: Context): Flow<SaleDataResponse?> = callbackFlow {
        val apiCallQueue = ApiCallQueue.getInstance()
        apiCallQueue.addCall(SaleDataRequest(context, object : ApiCallback<SaleDataResponse> {
            override fun onFailure() {
                trySend(null)
            }

            override fun onResponse(data: SaleDataResponse?) {
                trySend(data)
            }
        }))
        apiCallQueue.runNext()
        // callbackFlow requires this suspend point: without it the block would end and the flow
        // would fail with an IllegalStateException before the callback could send.
        awaitClose()
    }

    /**
     * Works like requestSaleData, with map handed unchanged to SaleProductRequest along with the
     * callback.
     */
    fun requestSaleProductData(context: Context, map: Map<String, String>): Flow<ProductList?> = callbackFlow {
        val apiCallQueue = ApiCallQueue.getInstance()
        apiCallQueue.addCall(SaleProductRequest(context, map, object : ApiCallback<ProductList> {
            override fun onFailure() {
                trySend(null)
            }

            override fun onResponse(data: ProductList?) {
                trySend(data)
            }
        }))
        apiCallQueue.runNext()
        awaitClose()
    }
}
