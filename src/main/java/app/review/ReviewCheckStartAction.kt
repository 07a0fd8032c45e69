/*
 * Start-dialog action that shows progress, sends a tracking label, then calls
 * requestSetAppReviewCheck with true and false, leaving dialog cleanup to ReviewCheckCallback once
 * the response arrives.
 */
package app.review

import androidx.appcompat.app.AppCompatActivity

class ReviewCheckStartAction(
    private val presenter: AppReviewChecker,
    private val activity: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        presenter.showProgressDialog(activity)

        //tracking
        presenter.sendTrackingData("앱만족도조사_[1단계]만족해요")

        presenter.requestSetAppReviewCheck(
            activity,
            true,
            false,
            ReviewCheckCallback(presenter, activity)
        )
    }
}
