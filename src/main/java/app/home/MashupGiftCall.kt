/*
 * Fetches the gift-recommendation main data and flattens it into a list of corner items for a home
 * listener. request enqueues the call. A successful body goes through convertResponse. HTTP errors
 * and final failures go to onFailure, and callDone runs first in every case that has a response or
 * throwable. Exceptions while building the list or the call are swallowed, so a short or empty
 * list can reach the listener.
 */
package app.home

import android.content.Context
import app.api.ApiCallback
import app.api.ApiCallback2
import app.api.ApiFactory
import app.badge.CornerItem
import app.badge.CornerModel
import app.model.data.ResponseGiftModel
import app.util2.CommonUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Response

// 선물 브랜드 추천 > 메인
class MashupGiftCall(context: Context?, private val isRefresh: Boolean, actionHomeResponseListener: ApiCallback<ArrayList<CornerItem<*>?>?>) : ActionRequest(context, null, actionHomeResponseListener) {

    /**
     * Wraps a non-null section in a CornerItem under the given id, taking the name and cornerOrder
     * from the model itself; null sections add nothing.
     */
    private fun addCorner(cornerId: Int, corner: CornerModel?, list: MutableList<CornerItem<*>?>, order: Int) {

        try {
            if (corner != null) {
                list.add(CornerItem(cornerId, corner.cornerName, corner.cornerOrder, corner))
            }
        } catch (_: Exception) {}
    }

    private fun convertResponse(response: ResponseGiftModel?): ArrayList<CornerItem<*>?> {

        val list: ArrayList<CornerItem<*>?> = ArrayList()

        try {
            if (response != null) {
                // 항상 가장 마지막으로
                if (response.topGiftProducts != null) {
                    // This changes the response model before it is wrapped, so the item with id
                    // 105 carries order 99.
                    response.topGiftProducts!!.cornerOrder = 99
                }
            }

            val orderBase = 3

            // Items are appended in the order written, with ids 101 to 105. If response is null,
            // every call gets null and the returned list is empty.
            addCorner(101, response?.quickCategories, list, orderBase)
            addCorner(102, response?.giftBanner, list, orderBase)
            addCorner(103, response?.freeProduct, list, orderBase)
            addCorner(104, response?.realReview, list, orderBase)
            addCorner(105, response?.topGiftProducts, list, orderBase)
        } catch (_: Exception) {}

        return list
    }

    override fun request() {

        try {
            call = ApiFactory.getAmoreMallInstance().getMashupGift(CommonUtil.deviceId)

            call.enqueue(object : ApiCallback2<ResponseGiftModel> {
                // t may be null, and then callDone and Crashlytics are skipped, but the listener
                // still gets onFailure.
                override fun onFinalFailure(call: Call<ResponseGiftModel>?, t: Throwable?) {

                    if (t != null) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                        callDone(t, this@MashupGiftCall)
                    }

                    actionHomeResponseListener.onFailure()
                }

                override fun onResponse(call: Call<ResponseGiftModel>, response: Response<ResponseGiftModel>) {

                    callDone(response, this@MashupGiftCall)

                    if (response.isSuccessful) {
                        // A successful response with no body becomes an empty list, not a failure.
                        actionHomeResponseListener.onResponse(convertResponse(response.body()))
                    } else {
                        actionHomeResponseListener.onFailure()
                    }
                }
            })

        } catch (e: Exception) { }
    }
}
