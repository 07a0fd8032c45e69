/*
 * Adapts a nullable Boolean callback to responseAnswerSet; a null result throws
 * NullPointerException.
 */
package app.review

import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity

class AnswerSetLambda(val activity: AppReviewActivity) : Function1<Boolean?, Unit> {
    override fun invoke(isResult: Boolean?) {
        activity.responseAnswerSet(isResult!!)
    }
}
