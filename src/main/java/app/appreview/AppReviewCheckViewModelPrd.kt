/*
 * Implements the review-check contract by adding call objects to the shared ApiCallQueue from an
 * IO coroutine in viewModelScope, then turning the raw reply into the caller's callback. The get
 * path reduces a ResultFlag to a Boolean. The set paths build a SurveyResult with Y/N flags and
 * map the HTTP response to a ResponseResult. Every path catches exceptions, records them in
 * Crashlytics and then calls back with a negative result, so a failure still reaches the caller
 * instead of being thrown.
 */
package app.appreview

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.ResponseResult
import app.review.call.GetAppReviewCheckCall
import app.review.call.SetAppReviewCheckCall
import app.review.model.MessageResult
import app.review.model.ResultFlag
import app.review.request.SurveyResult
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class AppReviewCheckViewModelPrd constructor(application: Application) :
    AppReviewCheckViewModelBase(application) {
    override fun sendTrackingData(action: String) {
        // Category and label are the same fixed string; only the action changes from click to
        // click.
        EventTracker.sendApClick("앱만족도조사", "앱만족도조사", action)
    }

    override fun requestGetAppReviewCheck(context: Context?, onResult: (Boolean) -> Unit) {
        try {
            // The member number is read on the calling thread before launch, so the call carries
            // the member that was current when the request was made.
            val memberSn = GlobalVariable.getMemberSn()
            // The callback is not switched back to the main thread here, so onResult runs on
            // whatever thread the call reports on.
            viewModelScope.launch(Dispatchers.IO) { // Call API
                ApiCallQueue.getInstance().addCall(GetAppReviewCheckCall(context,
                    memberSn,
                    object : ApiCallback<ResultFlag?> {
                        override fun onResponse(response: ResultFlag?) {
                            responseGetAppReviewCheck(response, onResult)
                        }

                        override fun onFailure() {
                            responseGetAppReviewCheck(null, onResult)
                        }
                    }))
                // The call is queued first and runNext then advances the queue, the same two steps
                // used by every request in this package.
                ApiCallQueue.getInstance().runNext()
            }
        } catch (ex: Exception) {
            // This catch covers only the synchronous part (reading the member and launching); an
            // exception thrown inside the coroutine goes to viewModelScope, not here.
            FirebaseCrashlytics.getInstance().recordException(ex)
            responseGetAppReviewCheck(null, onResult)
        }
    }

    override fun requestSetAppReviewCheck(
        context: Context?,
        isSurveyComplete: Boolean,
        isPoint: Boolean,
        onResult: ((ResponseResult) -> Unit)?
    ) {
        launchSetAppReviewCheck(context, false, isSurveyComplete, isPoint, onResult)
    }

    override fun requestSetAppReviewCheckFinal(
        context: Context?,
        isSurveyComplete: Boolean,
        isPoint: Boolean,
        onResult: ((ResponseResult) -> Unit)?
    ) {
        launchSetAppReviewCheck(context, true, isSurveyComplete, isPoint, onResult)
    }

    /**
     * Shared by both set requests. isFinal is passed unchanged into SetAppReviewCheckCall, and the
     * two booleans become "Y" or "N" strings in the request body.
     */
    fun launchSetAppReviewCheck(
        context: Context?,
        isFinal: Boolean,
        isSurveyComplete: Boolean,
        isPoint: Boolean,
        onResult: ((ResponseResult) -> Unit)?
    ) {
        // postData is built outside the try so the catch block can still pass it to
        // responseSetAppReviewCheck.
        val postData = SurveyResult()
        postData.surveyCompleteYn = if (isSurveyComplete) "Y" else "N"
        postData.pointYn = if (isPoint) "Y" else "N"
        try {
            val memberSn = GlobalVariable.getMemberSn()
            viewModelScope.launch(Dispatchers.IO) { // Call API
                ApiCallQueue.getInstance().addCall(SetAppReviewCheckCall(context,
                    isFinal,
                    memberSn,
                    postData,
                    object : ApiCallback<Response<MessageResult?>?> {
                        override fun onResponse(response: Response<MessageResult?>?) {
                            responseSetAppReviewCheck(
                                response,
                                postData,
                                onResult
                            )
                        }

                        override fun onFailure() {
                            responseSetAppReviewCheck(null, postData, onResult)
                        }
                    }))
                ApiCallQueue.getInstance().runNext()
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            responseSetAppReviewCheck(null, postData, onResult)
        }
    }

    /**
     * A null reply, a failure or a null result flag all become false, so callers cannot tell "not
     * needed" apart from "request failed".
     */
    private fun responseGetAppReviewCheck(response: ResultFlag?, onResult: (Boolean) -> Unit) {
        try {
            onResult(response?.result ?: false)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun responseSetAppReviewCheck(
        response: Response<MessageResult?>?,
        postData: SurveyResult,
        onResult: ((ResponseResult) -> Unit)?
    ) {
        try {
            // Three cases. A 200 whose body result is true gives (true, 200). A 400 gives (false,
            // 400, body message or null). Anything else gives (false, code, message), with code -1
            // when there is no response. For example, a 200 whose body result is false falls to
            // the last case as (false, 200, message), and onFailure gives (false, -1, null).
            val result =
                if (response != null && response.code() == 200 && (response.body()
                        ?.result
                        ?: false)
                ) ResponseResult(
                    true,
                    200
                ) else if (response != null && response.code() == 400) ResponseResult(
                    false,
                    400,
                    if (response.body() != null) response.body()!!.message else null
                ) else ResponseResult(
                    false,
                    if (response == null) -1 else response.code(),
                    if (response == null || response.body() == null) null else response.body()!!
                        .message
                )
            onResult?.invoke(result)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            // Uses the single-argument form, so a mapping error reports only failure, with no code
            // or message.
            onResult?.invoke(ResponseResult(false))
        }
    }
}
