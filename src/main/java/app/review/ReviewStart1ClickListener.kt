/*
 * Routes a click on the first review dialog by clickType: 0 calls onButtonSatisfaction, 1
 * onButtonImprovement, any other value onButtonNoAnswer; an unset handler is skipped.
 */
package app.review

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart1Dialog

class ReviewStart1ClickListener(
    private val dialog: AppReviewStart1Dialog,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> dialog.onButtonSatisfaction?.invoke()
            1 -> dialog.onButtonImprovement?.invoke()
            else -> dialog.onButtonNoAnswer?.invoke()
        }
    }
}
