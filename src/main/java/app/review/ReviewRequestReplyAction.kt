/*
 * First-dialog action that shows progress, sends a tracking label and calls
 * requestSetAppReviewCheck with true and false, leaving ReviewRequestReplyCallback to close the
 * dialogs afterwards.
 */
package app.review

import androidx.appcompat.app.AppCompatActivity

class ReviewRequestReplyAction(
    private val presenter: AppReviewChecker,
    private val activity: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        presenter.showProgressDialog(activity)

        //tracking
        presenter.sendTrackingData("앱만족도조사_[1단계]응답안함")

        presenter.requestSetAppReviewCheck(
            activity,
            true,
            false,
            ReviewRequestReplyCallback(presenter)
        )
    }
}
