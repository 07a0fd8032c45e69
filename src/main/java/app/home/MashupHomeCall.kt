/*
 * Loads the cached home mashup sections and turns them into corner items for the home screen
 * listener. request first clears the error popup for refresh requests, then enqueues the call. A
 * successful body is converted by convertResponse. HTTP errors and final failures reach onFailure,
 * and throwables are also sent to Crashlytics and callDone. convertResponse adds up to twelve
 * sections, each with a fixed id, in the order written, and skips null ones.
 */
package app.home

import android.content.Context
import app.api.ApiCallback
import app.api.ApiCallback2
import app.api.ApiFactory
import app.badge.CornerItem
import app.badge.CornerModel
import app.badge.ResponseHomeCacheModel
import app.util2.CommonUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Response

class MashupHomeCall(context: Context?, private val isRefresh: Boolean, actionHomeResponseListener: ApiCallback<ArrayList<CornerItem<*>?>?>) : ActionRequest(context, null, actionHomeResponseListener) {

    /**
     * Null sections are skipped. Each item's name and order come from the section model's own
     * cornerName and cornerOrder.
     */
    private fun addCorner(cornerId: Int, corner: CornerModel?, list: MutableList<CornerItem<*>?>, order: Int) {

        try {
            if (corner != null) {
                list.add(CornerItem(cornerId, corner.cornerName, corner.cornerOrder, corner))
            }
        } catch (_: Exception) {}
    }

    /**
     * With a null response every section is null, so the result is an empty list. For example, a
     * response with only brandLogo set yields one item with id 12.
     */
    private fun convertResponse(response: ResponseHomeCacheModel?): ArrayList<CornerItem<*>?> {

        //debugging
        debugging(response)

        val list: ArrayList<CornerItem<*>?> = ArrayList()

        try {

            // 피드 배너
            addCorner(16, response?.feedBanner, list, 14)

            addCorner(17, response?.myLikeBrand, list, 13)

            // 추천 뷰티피드
            addCorner(33, response?.recommendValnoRen, list, 4)

            // 서비스 퀵 메뉴
            addCorner(22, response?.serviceQuickMenu, list, 8)

            // 브랜드 로고
            addCorner(12, response?.brandLogo, list, 18)

            // A Type 상품 모음전
            addCorner(11, response?.atypeProduct, list, 19)

            // B Type 상품 모음전
            addCorner(13, response?.btypeProduct, list, 17)

            // Category 별 랭킹
            addCorner(14, response?.categoryRankProduct, list, 16)

            // 상품 배너
            addCorner(20, response?.productBanner, list, 10)

            // 결제혜택, 이벤트 배너
            addCorner(18, response?.paymentBenefitBandBanner, list, 12)
            addCorner(15, response?.eventBandBanner, list, 15)

            // 인기 브랜드
            addCorner(19, response?.popularBrand, list, 11)


        } catch (_: Exception) {}

        return list
    }

    // 디버그용 훅 (현재 아무 것도 하지 않음)
    private fun debugging(response: ResponseHomeCacheModel?) {}

    override fun request() {

        try {

            // This only clears the inherited enableErrorPopup flag. Requests that are not
            // refreshes leave it as ActionRequest set it.
            if (isRefresh) {
                enableErrorPopup = false
            }

            call = ApiFactory.getAmoreMallInstance().getMashupHomeCache(CommonUtil.deviceId)

            call.enqueue(object : ApiCallback2<ResponseHomeCacheModel> {
                // callDone runs only when a throwable is present, but onFailure is called either
                // way.
                override fun onFinalFailure(call: Call<ResponseHomeCacheModel>?, t: Throwable?) {

                    if (t != null) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                        callDone(t, this@MashupHomeCall)
                    }

                    actionHomeResponseListener.onFailure()
                }

                override fun onResponse(call: Call<ResponseHomeCacheModel>, response: Response<ResponseHomeCacheModel>) {

                    callDone(response, this@MashupHomeCall)

                    if (response.isSuccessful) {
                        actionHomeResponseListener.onResponse(convertResponse(response.body()))
                    } else {
                        actionHomeResponseListener.onFailure()
                    }
                }
            })

        } catch (e: Exception) { }
    }
}
