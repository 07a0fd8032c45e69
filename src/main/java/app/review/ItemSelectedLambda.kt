/*
 * Wraps a ReviewGroupListViewHolder as a six-argument function that forwards each call to that
 * holder's setItemSelected.
 */
package app.review

import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.review.request.SurveyRequest

class ItemSelectedLambda(val holder: ReviewGroupListViewHolder) : Function6<Boolean, Int, DisruptionComponent?, DisruptionItem?, Boolean, SurveyRequest?, Unit> {
    override fun invoke(
        isValidated: Boolean,
        position: Int,
        component: DisruptionComponent?,
        item: DisruptionItem?,
        shouldNext: Boolean,
        answer: SurveyRequest?
    ) {
        // Nothing happens while setItemSelected is null.
        holder.setItemSelected?.invoke(isValidated, position, component, item, shouldNext, answer)
    }
}
