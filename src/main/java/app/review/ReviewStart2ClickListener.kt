/*
 * Routes a click on the second review dialog: clickType 0 calls onButtonOpinion and any other
 * value onButtonNextTime; an unset handler makes the click do nothing.
 */
package app.review

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart2Dialog

class ReviewStart2ClickListener(
    private val dialog: AppReviewStart2Dialog,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> dialog.onButtonOpinion?.invoke()
            else -> dialog.onButtonNextTime?.invoke()
        }
    }
}
