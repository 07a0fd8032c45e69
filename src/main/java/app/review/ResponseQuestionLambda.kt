/*
 * Forwards a question-list response, which may be null, unchanged to the activity's
 * responseQuestionList.
 */
package app.review

import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity
import app.review.model.QuestionResponse

class ResponseQuestionLambda(val activity: AppReviewActivity) : Function1<QuestionResponse?, Unit> {
    override fun invoke(response: QuestionResponse?) {
        activity.responseQuestionList(response)
    }

}
