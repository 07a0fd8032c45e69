/*
 * Requests a list from the mall API and delivers it to an optional listener. run takes no input
 * besides the context. It assigns a Retrofit call, built with a fixed string argument, to the
 * inherited call field and enqueues it. Both callbacks call callDone with this instance before the
 * listener is told anything.
 */
package app.api.call

import android.content.Context
import app.api.ApiCallback
import app.api.ApiFactory
import app.badge.CornerRecommValnoRen
import com.alvobex.amorepacificmall.api.APICall
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValnoRenListCall(
    context: Context?,
    var actionResponseListener: ApiCallback<CornerRecommValnoRen>?
) : APICall(context, false) {

    override fun run() {
        call =
            ApiFactory.getAmoreMallInstance().getValnoRenList("HOME_RENEWAL_a.12")
        call.enqueue(object : Callback<CornerRecommValnoRen> {
            override fun onFailure(call: Call<CornerRecommValnoRen>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                callDone(t, this@ValnoRenListCall)

                if (actionResponseListener != null) {
                    actionResponseListener?.onFailure()
                }
            }

            override fun onResponse(
                call: Call<CornerRecommValnoRen>,
                response: Response<CornerRecommValnoRen>
            ) {
                callDone(response, this@ValnoRenListCall)

                // A status outside 2xx becomes onFailure with no error detail. A 2xx response may
                // still hand the listener a null body.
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
