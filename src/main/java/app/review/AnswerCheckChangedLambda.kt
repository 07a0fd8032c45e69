/*
 * Adapts a five-argument callback to the activity's checkChanged, passing the validity flag,
 * answer, item list and request in that order; the isChecked argument is not forwarded.
 */
package app.review

import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.review.request.SurveyRequest

class AnswerCheckChangedLambda(val activity: AppReviewActivity) : Function5<Boolean,
        DisruptionComponent?,
        ArrayList<DisruptionItem>?,
        Boolean, SurveyRequest?,
        Unit> {
    override fun invoke(isChecked: Boolean,
                        answer: DisruptionComponent?,
                        itemList: ArrayList<DisruptionItem>?,
                        isValid: Boolean,
                        result: SurveyRequest?) {
        activity.checkChanged(isValid, answer, itemList, result)

    }

}
