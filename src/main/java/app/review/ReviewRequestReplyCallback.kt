/*
 * Completion step for ReviewRequestReplyAction that ignores the response and closes the progress
 * and start dialogs.
 */
package app.review

import app.api.ResponseResult

class ReviewRequestReplyCallback(
    private val presenter: AppReviewChecker
) : (ResponseResult) -> Unit {
    override fun invoke(result: ResponseResult) {
        presenter.dismissProgressDialog()
        presenter.startDialog?.dismiss()
    }
}
