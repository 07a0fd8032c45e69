/*
 * First-dialog action that sends a tracking label, opens the second review dialog, and only then
 * closes the progress and start dialogs; no server request is made.
 */
package app.review

import androidx.appcompat.app.AppCompatActivity

class ReviewNeedsImprovementAction(
    private val presenter: AppReviewChecker,
    private val activity: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        //tracking
        presenter.sendTrackingData("앱만족도조사_[1단계]개선필요")

        presenter.showAppReviewStart02Dialog(activity)

        presenter.dismissProgressDialog()
        presenter.startDialog?.dismiss()
    }
}
