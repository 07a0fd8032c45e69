/*
 * Requests the home popular-recommendation corner from the mall API and passes the result to an
 * optional listener. run builds the call from two fixed strings and the device id (passed twice),
 * enqueues it, and each callback reports completion through callDone before it notifies the
 * listener.
 */
package app.home

import android.content.Context
import app.api.ApiCallback
import app.api.ApiFactory
import app.badge.CornerRecommPopularProduct
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.api.APICall
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 홈 인기 추천 상품 조회
 * */
class HomeRecommendPopularCall(context: Context?, var actionResponseListener: ApiCallback<CornerRecommPopularProduct?>?) : APICall(context, false) {
    override fun run() {
        val deviceId = CommonUtil.deviceId
        call = ApiFactory.getAmoreMallInstance().getHomeRecommendPopular("APP_REAL_ITEM_RANK","HOME_RENEWAL_a.3",deviceId,deviceId)

        // Thrown errors and non-success HTTP statuses both end in onFailure, so the listener never
        // sees an error body; only thrown errors are also recorded in Crashlytics.
        call.enqueue(object : Callback<CornerRecommPopularProduct?> {
            override fun onFailure(call: Call<CornerRecommPopularProduct?>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                callDone(t, this@HomeRecommendPopularCall)
                if (actionResponseListener != null) {
                    actionResponseListener!!.onFailure()
                }
            }

            override fun onResponse(call: Call<CornerRecommPopularProduct?>, response: Response<CornerRecommPopularProduct?>) {
                callDone(response, this@HomeRecommendPopularCall)
                if (response.isSuccessful) {
                    if (actionResponseListener != null) {
                        // A successful response may still carry a null body, and it is passed on
                        // as is.
                        actionResponseListener!!.onResponse(response.body())
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener!!.onFailure()
                    }
                }
            }

        })
    }
}
