/*
 * Completion step for ReviewNextTimeAction that ignores the response and closes the progress
 * dialog and the second review dialog passed in.
 */
package app.review

import app.api.ResponseResult
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart2Dialog

class ReviewNextTimeCallback(
    private val presenter: AppReviewChecker,
    private val dialog: AppReviewStart2Dialog
) : (ResponseResult) -> Unit {
    override fun invoke(result: ResponseResult) {
        presenter.dismissProgressDialog()
        dialog.dismiss()
    }
}
