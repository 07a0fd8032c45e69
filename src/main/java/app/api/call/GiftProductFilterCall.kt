/*
 * Fetches gift products filtered by category, boxing option, price range and sort order, and hands
 * the result to an optional listener. run builds the Retrofit call from these constructor values
 * plus a fixed string argument, stores it in the inherited call field and enqueues it. Each
 * outcome goes first to callDone with this instance and only then to the listener.
 */
package app.api.call

import android.content.Context
import app.api.ApiCallback
import app.api.ApiFactory
import app.model.data.TopGiftCornerData
import com.alvobex.amorepacificmall.api.APICall
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftProductFilterCall(
    context: Context?,
    private val categorySn: Long?,
    private val isBoxing: Boolean?,
    private val priceRange: String?,
    private val sortFilter: String?,
    var actionResponseListener: ApiCallback<TopGiftCornerData>?
) : APICall(context, false) {

    override fun run() {
        call = ApiFactory.getAmoreMallInstance().getGiftProductByFilter(
            categorySn,
            isBoxing,
            "GIFT_RENEWAL_a.5",
            priceRange,
            sortFilter
        )
        call.enqueue(object : Callback<TopGiftCornerData> {
            // Only transport-level failures, where no HTTP response arrived, are recorded in
            // Crashlytics. Non-success statuses are not.
            override fun onFailure(call: Call<TopGiftCornerData>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                callDone(t, this@GiftProductFilterCall)
                if (actionResponseListener != null) {
                    actionResponseListener?.onFailure()
                }
            }

            override fun onResponse(call: Call<TopGiftCornerData>, response: Response<TopGiftCornerData>) {
                callDone(response, this@GiftProductFilterCall)
                // Any non-2xx status reaches the listener as a bare onFailure. A successful
                // response can still carry a null body, which is passed on unchanged.
                if (response.isSuccessful) {
                    if (actionResponseListener != null) {
                        actionResponseListener?.onResponse(response.body())
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener?.onFailure()
                    }
                }
            }
        })
    }
}
