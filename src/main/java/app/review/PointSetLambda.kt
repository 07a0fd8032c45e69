/*
 * Forwards a point-setting response unchanged to the activity's responsePointSet.
 */
package app.review

import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity
import app.api.ResponseResult

class PointSetLambda(val activity: AppReviewActivity) : Function1<ResponseResult, Unit> {
    override fun invoke(it: ResponseResult) {
        activity.responsePointSet(it)
    }

}
