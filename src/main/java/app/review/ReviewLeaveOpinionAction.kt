/*
 * Second-dialog action that sends a tracking label, closes the progress dialog and the given
 * dialog, then has the presenter open the AppReviewStart03 activity without any server request.
 */
package app.review

import androidx.appcompat.app.AppCompatActivity
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart2Dialog

class ReviewLeaveOpinionAction(
    private val activity: AppCompatActivity,
    private val presenter: AppReviewChecker,
    private val dialog: AppReviewStart2Dialog
) : () -> Unit {
    override fun invoke() {
        //tracking
        presenter.sendTrackingData("앱만족도조사_[2단계]의견남기기")

        presenter.dismissProgressDialog()
        dialog.dismiss()
        presenter.showAppReviewStart03Activity(activity)
    }
}
