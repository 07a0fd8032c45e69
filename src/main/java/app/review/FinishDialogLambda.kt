/*
 * Confirms the finish dialog by sending a tracking event through the activity's view model,
 * dismissing the dialog and then calling the activity's completeFinish, in that order.
 */
package app.review

import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewFinishDialog

class FinishDialogLambda(private val activity: AppReviewActivity,
                         private val dialog: AppReviewFinishDialog): Function0<Unit> {
    override fun invoke() {
        confirmFinish()
    }

    private fun confirmFinish() {
        activity.viewModel.sendTrackingData("앱만족도조사_[정상완료팝업]확인")
        dialog.dismiss()
        activity.completeFinish()
    }
}
