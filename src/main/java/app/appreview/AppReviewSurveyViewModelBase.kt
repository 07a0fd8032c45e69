/*
 * Holds survey state for the screen in two LiveData streams: the question list fetched through
 * GetAppReviewListCall, and the Boolean outcome of submitting answers. Fetching runs on an IO
 * coroutine through the shared ApiCallQueue, and any reply or failure is posted, with null meaning
 * no questions. Submission is left to subclasses, which report back through postResult.
 */
package app.appreview

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.review.call.GetAppReviewListCall
import app.review.model.ApiResponse
import app.review.model.QuestionResponse
import app.review.model.TimedApiResponse
import app.review.request.SurveyRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AppReviewSurveyViewModelBase(application: Application) : AndroidViewModel(application) {
    /**
     * 리뷰 조회 결과 전달
     */
    private val reviewList = MutableLiveData<QuestionResponse?>()
    /**
     * Exposes the list only as read-only LiveData, so only this class can post to it.
     */
    fun getAppReviewList(): LiveData<QuestionResponse?> {
        return reviewList
    }

    /**
     * 리뷰 등록 결과 전달
     */
    private val reviewResult = MutableLiveData<Boolean>()
    fun getAppReviewResult(): LiveData<Boolean> {
        return reviewResult
    }

    fun postResult(isSuccess: Boolean) {
        // postValue is used because callers run on background threads. If several values are
        // posted before the main thread runs, observers get only the last one.
        reviewResult.postValue(isSuccess)
    }

    /**
     * 앱 설문 조사 문항 조회
     */
    fun requestGetAppReviewList(context: Context?) {
        try {
            viewModelScope.launch(Dispatchers.IO) { // Call API
                val call = GetAppReviewListCall(context,
                    object : ApiCallback<ApiResponse?> {
                        override fun onResponse(response: ApiResponse?) {
                            // Only the inner response field is posted. A null ApiResponse posts
                            // null, just as a failure does, so observers cannot tell the two
                            // apart.
                            responseGetAppReviewList(response?.response)
                        }

                        override fun onFailure() {
                            responseGetAppReviewList(null)
                        }
                    })
                ApiCallQueue.getInstance().addCall(call)
                ApiCallQueue.getInstance().runNext()
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            // Even the error fallback is guarded, so a failure while posting is recorded rather
            // than thrown.
            try {
                reviewList.postValue(null) // 오류 발생 시 null
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun responseGetAppReviewList(response: QuestionResponse?) {
        try {
            reviewList.postValue(response)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    abstract fun requestSetAppReview(context: Context?, postData: SurveyRequest)
    /**
     * Subclasses compare a response's code with this string; any other code counts as a failed
     * submission.
     */
    val isSetAppReviewSuccessCode: String = "SUC_PROC_0000"

    abstract fun sendTrackingData(action: String)

    // No-op.
    fun logRequestSetAppReview(tag: String?, postData: SurveyRequest) {
    }

    // No-op.
    fun logResponseSetAppReview(tag: String?, response: TimedApiResponse?) {
    }
}
