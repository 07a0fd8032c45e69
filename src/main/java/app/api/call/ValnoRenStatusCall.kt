/*
 * Asks the mall API for an active status, either by feed id or by customer id, and reports the
 * result to an optional listener. run picks the endpoint, assigns the call and enqueues it.
 * Completion goes through callDone before the listener.
 */
package app.api.call

import android.content.Context
import app.api.ApiCallback
import app.api.ApiFactory
import app.feed.ActionResult
import com.alvobex.amorepacificmall.api.APICall
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValnoRenStatusCall(
    context: Context?,
    private val feedId: String,
    private val custId: String,
    var actionResponseListener: ApiCallback<ActionResult>?
) : APICall(context, false) {

    override fun run() {
        // A feed id takes precedence; otherwise the customer's status is queried.
        if (feedId.isNotEmpty()) {
            // Example: with feedId "f1" and custId "c9", only "f1" is sent, and custId is ignored.
            call = ApiFactory.getAmoreMallInstance().getValnoRenIsActive(feedId)
        } else if (custId.isNotEmpty()) {
            call = ApiFactory.getAmoreMallInstance().getValnoRenUserIsActive(custId)
        } else {
            // When both ids are empty, no request is made. callDone gets an
            // IllegalArgumentException, the listener fails synchronously on the calling thread,
            // and nothing is recorded in Crashlytics. The return keeps enqueue from running on a
            // call this run did not set.
            callDone(IllegalArgumentException("feedId and custId are both empty"), this)
            actionResponseListener?.onFailure()
            return
        }

        call.enqueue(object : Callback<ActionResult> {
            override fun onFailure(call: Call<ActionResult>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                callDone(t, this@ValnoRenStatusCall)

                if (actionResponseListener != null) {
                    actionResponseListener?.onFailure()
                }
            }

            override fun onResponse(
                call: Call<ActionResult>,
                response: Response<ActionResult>
            ) {
                callDone(response, this@ValnoRenStatusCall)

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
