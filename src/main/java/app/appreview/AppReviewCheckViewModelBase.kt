/*
 * Defines the contract for a view model that asks whether the current member should get an app
 * review check and records the member's survey and point choices. Results go back through
 * callbacks rather than LiveData. Subclasses supply the network calls and click tracking, and the
 * two logging hooks have empty bodies here.
 */
package app.appreview

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.api.ResponseResult
import app.review.model.MessageResult
import app.review.model.ResultFlag
import retrofit2.Response

abstract class AppReviewCheckViewModelBase(application: Application) : AndroidViewModel(application) {
    // No-op.
    fun logGetAppReviewCheck(tag: String?, result: ResultFlag?) {
    }

    // No-op.
    fun logSetAppReviewCheck(
        tag: String?,
        response: Response<MessageResult?>?,
        message: String?
    ) {
    }

    abstract fun sendTrackingData(action: String)
    abstract fun requestGetAppReviewCheck(context: Context?, onResult: (Boolean) -> Unit)

    abstract fun requestSetAppReviewCheck(
        context: Context?,
        isSurveyComplete: Boolean,
        isPoint: Boolean,
        onResult: ((ResponseResult) -> Unit)?
    )

    /**
     * Has the same signature as requestSetAppReviewCheck; in AppReviewCheckViewModelPrd the two
     * differ only in the isFinal flag passed to the call.
     */
    abstract fun requestSetAppReviewCheckFinal(
        context: Context?,
        isSurveyComplete: Boolean,
        isPoint: Boolean,
        onResult: ((ResponseResult) -> Unit)?
    )
}
