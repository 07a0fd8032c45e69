/*
 * Runs after ReviewCheckStartAction's request and ignores the response: it closes the progress and
 * start dialogs, then has the presenter check for the in-app review dialog.
 */
package app.review

import androidx.appcompat.app.AppCompatActivity
import app.api.ResponseResult

class ReviewCheckCallback(
    private val presenter: AppReviewChecker,
    private val activity: AppCompatActivity
) : (ResponseResult) -> Unit {
    override fun invoke(result: ResponseResult) {
        presenter.dismissProgressDialog()
        presenter.startDialog?.dismiss()
        presenter.checkShowInAppReviewDialog(activity)
    }
}
