/*
 * Handles the close, cancel and submit buttons of step 3 of AppReviewActivity; the action code
 * given at construction picks which. Codes 0 and 1 each send their own tracking label and then
 * call confirmCancel. Any other code acts as submit, which runs only when the activity has a
 * dgnsDisrResult and the clicked view is selected. If activity.inputMap holds any entry, a notice
 * dialog is shown and nothing is sent; otherwise a progress dialog appears and requestSetAppReview
 * is called with the current result.
 */
package app.review

import android.view.View
import app.dialog.CommonDialog
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity
import io.ralvotro.mpm.event.IMQAOnClickListener

/**
 * 3단계_ 닫기, 취소, 등록 버튼
 *
 */
class AppReviewActionListener(private val activity: AppReviewActivity, private val action : Int): View.OnClickListener{
    override fun onClick(v: View) {
        when(action){
            0 -> {
                activity.viewModel.sendTrackingData("앱만족도조사_[3단계]닫기")
                activity.confirmCancel()
            }
            1->{
                activity.viewModel.sendTrackingData("앱만족도조사_[3단계]취소")
                activity.confirmCancel()
            }
            else->{

                val currentSelected = activity.dgnsDisrResult

                // An unselected submit view does nothing at all, and no tracking is sent either.
                if (currentSelected != null && v.isSelected) {
                    activity.viewModel.sendTrackingData("앱만족도조사_[3단계]등록")
                    val isEmpty = activity.inputMap.isEmpty()
                    // A non-empty inputMap blocks submission. The user sees the
                    // app_review_check_text_count notice, and its only action dismisses the
                    // dialog.
                    if (!isEmpty) {
                        try {
                        val mSb = activity.getString(R.string.app_review_check_text_count)
                        val alertDialog = CommonDialog(activity)
                        alertDialog.setDialogComment(mSb)
                        alertDialog.setCancelable(false)
                        alertDialog.setBtnRight(
                            R.string.dialog_popup_ok,
                            IMQAOnClickListener.newInstance(
                                DialogDismissListener(alertDialog, 0),
                                370
                            )
                        )
                        alertDialog.setBtnLeft("", null)
                        // Showing a dialog on a finishing activity can throw, so that case is
                        // skipped; any other exception is swallowed.
                        if(!activity.isFinishing) alertDialog.show()
                        } catch (ignored: Exception){
                        }
                    } else {
                        // The progress dialog is shown before the request starts.
                        activity.showProgressDialog()
                        activity.viewModel.requestSetAppReview(activity, currentSelected)
                    }
                }
            }

        }


    }
}
