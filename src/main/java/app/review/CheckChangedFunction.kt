/*
 * Adapts the activity's checkChanged to a five-argument function type. The first Boolean is
 * ignored, and the other four arguments are passed on in the order selected, group, item,
 * surveyReq.
 */
package app.review

import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.review.request.SurveyRequest
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity

class CheckChangedFunction(private val activity: AppReviewActivity)
    : Function5<Boolean, DisruptionComponent?, DisruptionItem?, Boolean, SurveyRequest?, Unit> {
    override fun invoke(bind:Boolean, group:DisruptionComponent?, item:DisruptionItem?, selected:Boolean, surveyReq:SurveyRequest?) {
        this.activity.checkChanged(selected, group, item, surveyReq)
    }

}
