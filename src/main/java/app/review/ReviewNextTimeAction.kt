/*
 * Second-dialog action that shows progress, sends a tracking label and calls
 * requestSetAppReviewCheck with false and false; ReviewNextTimeCallback closes the progress and
 * given dialog when the response arrives, whatever it contains.
 */
package app.review

import androidx.appcompat.app.AppCompatActivity
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart2Dialog

class ReviewNextTimeAction(
    private val activity: AppCompatActivity,
    private val presenter: AppReviewChecker,
    private val dialog: AppReviewStart2Dialog
) : () -> Unit {
    override fun invoke() {
        presenter.showProgressDialog(activity)

        //tracking
        presenter.sendTrackingData("앱만족도조사_[2단계]다음에함")

        presenter.requestSetAppReviewCheck(
            activity,
            false,
            false,
            ReviewNextTimeCallback(presenter, dialog)
        )
    }
}
