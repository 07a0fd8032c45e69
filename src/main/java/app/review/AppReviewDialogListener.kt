/*
 * Handles the buttons of the step-3 dialog that asks whether to stop or continue. Action 0 sends a
 * confirm tracking label, dismisses the dialog and finishes the activity. Action 1 sends a cancel
 * label and only dismisses, so the user stays on the screen. Any other value dismisses and
 * finishes without tracking. Finishing is skipped when the activity is already finishing.
 */
package app.review

import android.view.View
import app.dialog.CommonDialog
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity

/**
 * 3단계_진행/중단 선택 다이얼로그
 *
 */
class AppReviewDialogListener(private val activity: AppReviewActivity, val dialog: CommonDialog, private val action: Int): View.OnClickListener {

    /**
     * Takes the dialog first and fixes the action at 2, so it closes the screen without sending
     * tracking.
     */
    constructor(dialog: CommonDialog, activity: AppReviewActivity) : this(activity, dialog, 2)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.viewModel.sendTrackingData("앱만족도조사_[3단계중도취소]확인")
                dialog.dismiss()
                try {
                    if (!activity.isFinishing) {
                        activity.finish()
                    }
                } catch (ignored: Exception) {
                }
            }
            1 -> {
                activity.viewModel.sendTrackingData("앱만족도조사_[3단계중도취소]취소")
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                try {
                    if (!activity.isFinishing) {
                        activity.finish()
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
