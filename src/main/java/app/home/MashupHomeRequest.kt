/*
 * Fetches real-time home data for this device and turns it into an ordered list of corner items
 * for a listener. request turns off the error popup and queues the call. On a successful HTTP
 * response it reports callDone, then gives the listener the list built by convertResponse. On an
 * unsuccessful response or a final failure, the listener gets onFailure. An exception thrown while
 * building or queueing the call is swallowed, and the listener is then never notified.
 */
package app.home

import android.content.Context
import app.api.ApiCallback
import app.api.ApiCallback2
import app.api.ApiFactory
import app.badge.CornerItem
import app.badge.CornerModel
import app.badge.HomeRealTimeModel
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.activity.webview.PipUtils
import retrofit2.Call
import retrofit2.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MashupHomeRequest(
    context: Context?,
    private val isRefresh: Boolean,
    actionHomeResponseListener: ApiCallback<ArrayList<CornerItem<*>?>>
) :
    ActionRequest(context, null, actionHomeResponseListener) {
    public override fun request() {
        try {
            // 실패 시 에러 팝업을 띄우지 않음
            enableErrorPopup = false
            // The call is kept in the inherited call field and keyed by the device ID from
            // CommonUtil.
            call = ApiFactory.getAmoreMallInstance().getMashupHomeRealTime(CommonUtil.getDeviceId())
            call!!.enqueue(object : ApiCallback2<HomeRealTimeModel?> {
                override fun onResponse(
                    call: Call<HomeRealTimeModel?>,
                    response: Response<HomeRealTimeModel?>
                ) {
                    // callDone runs before the listener in both the success path and the error
                    // path.
                    callDone(response, this@MashupHomeRequest)
                    // A successful response with a null body still counts as success.
                    // convertResponse then sees no models and returns an empty list rather than
                    // reporting failure.
                    if (response.isSuccessful) {
                        actionHomeResponseListener.onResponse(
                            convertResponse(
                                response.body()
                            )
                        )
                    } else {
                        actionHomeResponseListener.onFailure()
                    }
                }

                override fun onFinalFailure(call: Call<HomeRealTimeModel?>, t: Throwable?) {
                    // The throwable is recorded and passed to callDone only when it is non-null.
                    // onFailure runs either way.
                    t?.let {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        callDone(it, this@MashupHomeRequest)
                    }

                    actionHomeResponseListener.onFailure()
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Corners are added in the order live (view type 31, only when PipUtils.isSupportLive), 34,
     * 21, 32. If live is unsupported and timeAttack is null, the list holds items for 34 and 21
     * only. cornerOrder is copied into each item, but the list is not sorted by it here.
     */
    private fun convertResponse(b: HomeRealTimeModel?): ArrayList<CornerItem<*>?> {
        val result = ArrayList<CornerItem<*>?>()
        try {
            if (PipUtils.isSupportLive()) {
                addCorner(31, (if (b == null) null else b.live), result, 6)
            }
            addCorner(
                34,
                (if (b == null) null else b.recommendInterestProduct),
                result,
                7
            )
            addCorner(
                21,
                (if (b == null) null else b.recommendPopularProduct),
                result,
                9
            )
            addCorner(
                32,
                (if (b == null) null else b.timeAttack),
                result,
                9
            )
        } catch (e: Exception) {
        }
        // If an exception interrupts convertResponse, the corners added so far are still returned.
        return result
    }

    /**
     * 코너를 추가함
     *
     * @param cell     VIEW TYPE
     * @param model    코너 DATA
     * @param result   ArrayList
     * @param tab_menu TAB_MENU_ID
     */
    private fun addCorner(
        cell: Int,
        model: CornerModel?,
        result: ArrayList<CornerItem<*>?>,
        tab_menu: Int
    ) {
        try {
            model?.let {
                // A null model adds nothing. Otherwise the item carries the view type, the corner
                // name, the corner order and the model itself.
                result.add(CornerItem(cell, it.cornerName, it.cornerOrder, model))
            }

        } catch (e: Exception) {
        }
    }


}
