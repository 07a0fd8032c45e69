/*
 * Submits a completed SurveyRequest through SetAppReviewCall on the shared queue and turns the
 * reply into the Boolean that the base class posts. Success needs a non-null response whose code
 * equals the base class's success string. A null from onFailure or from a launch exception posts
 * false.
 */
package app.appreview

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.review.call.SetAppReviewCall
import app.review.model.TimedApiResponse
import app.review.request.SurveyRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppReviewSurveyViewModelPrd constructor(application: Application) :
    AppReviewSurveyViewModelBase(application) {
    override fun requestSetAppReview(context: Context?, postData: SurveyRequest) {
        try {
            viewModelScope.launch(Dispatchers.IO) { // Call API
                val call = SetAppReviewCall(context,
                    postData,
                    object : ApiCallback<TimedApiResponse?> {
                        override fun onResponse(response: TimedApiResponse?) {
                            handleSetAppReviewResponse(response)
                        }

                        override fun onFailure() {
                            handleSetAppReviewResponse(null)
                        }
                    })
                ApiCallQueue.getInstance().addCall(call)
                ApiCallQueue.getInstance().runNext()
            }
        } catch (ex: Exception) {
            // Catches only errors from launching the coroutine; it reports them as a failed
            // submission.
            FirebaseCrashlytics.getInstance().recordException(ex)
            handleSetAppReviewResponse(null)
        }
    }

    fun handleSetAppReviewResponse(response: TimedApiResponse?) {
        try {
            // For example, a code of "SUC_PROC_0000" posts true, while any other code, or no
            // response at all, posts false.
            if (response != null && response.code == isSetAppReviewSuccessCode) {
                postResult(true)
            } else {
                postResult(false)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun sendTrackingData(action: String) {
        // Uses the same fixed category and label as the review-check view model, so survey clicks
        // are tracked under the same names.
        EventTracker.sendApClick("앱만족도조사", "앱만족도조사", action)
    }
}
