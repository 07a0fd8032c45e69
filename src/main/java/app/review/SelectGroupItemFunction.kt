/*
 * Adapts selectGroupItem to a two-argument function type; the selected flag is dropped and only
 * the item is passed on.
 */
package app.review

import app.review.model.DisruptionItem
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity

class SelectGroupItemFunction(private val activity: AppReviewActivity)
    : Function2<Boolean, DisruptionItem, Unit> {
    override fun invoke(selected:Boolean, item:DisruptionItem) {
        this.activity.selectGroupItem(item)
    }
}
