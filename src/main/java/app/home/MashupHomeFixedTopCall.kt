/*
 * Fetches the fixed top area of the home screen and delivers it as corner items. request enqueues
 * the call. A successful body is converted into at most two items. HTTP errors and final failures
 * go to onFailure, and throwables are also sent to Crashlytics and callDone.
 */
package app.home

import android.content.Context
import app.api.ApiCallback
import app.api.ApiCallback2
import app.api.ApiFactory
import app.badge.CornerItem
import app.badge.CornerModel
import app.badge.HomeFixedTopModel
import app.util2.CommonUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Response

class MashupHomeFixedTopCall(context: Context?, private val isRefresh: Boolean, actionHomeResponseListener: ApiCallback<ArrayList<CornerItem<*>?>?>) : ActionRequest(context, null, actionHomeResponseListener) {

    /**
     * The item takes its name and order from the model, and a null section adds nothing.
     */
    private fun addCorner(cornerId: Int, corner: CornerModel?, list: MutableList<CornerItem<*>?>, order: Int) {

        try {
            if (corner != null) {
                list.add(CornerItem(cornerId, corner.cornerName, corner.cornerOrder, corner))
            }
        } catch (_: Exception) {}
    }

    private fun convertResponse(response: HomeFixedTopModel?): ArrayList<CornerItem<*>?> {

        val list: ArrayList<CornerItem<*>?> = ArrayList()

        try {

            // The quick menu (id 3) is appended before the main banner (id 1). With a null
            // response the list is empty.
            addCorner(3, response?.quickMenu, list, 4)
            addCorner(1, response?.mainBanner, list, 3)

        } catch (_: Exception) {}

        return list
    }

    override fun request() {

        try {

            call = ApiFactory.getAmoreMallInstance().getMashupHomeFixedTop(CommonUtil.deviceId)

            call.enqueue(object : ApiCallback2<HomeFixedTopModel> {
                // A null t skips the error reporting but still ends in onFailure.
                override fun onFinalFailure(call: Call<HomeFixedTopModel>?, t: Throwable?) {

                    if (t != null) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                        callDone(t, this@MashupHomeFixedTopCall)
                    }

                    actionHomeResponseListener.onFailure()
                }

                override fun onResponse(call: Call<HomeFixedTopModel>, response: Response<HomeFixedTopModel>) {

                    callDone(response, this@MashupHomeFixedTopCall)

                    if (response.isSuccessful) {
                        // A null body on success yields an empty list rather than a failure.
                        actionHomeResponseListener.onResponse(convertResponse(response.body()))
                    } else {
                        actionHomeResponseListener.onFailure()
                    }
                }
            })

        } catch (e: Exception) { }
    }
}
