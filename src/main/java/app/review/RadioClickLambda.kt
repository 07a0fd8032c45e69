/*
 * Routes a radio-button selection from the list adapter to the holder's setItemChanged, passing
 * the question and chosen item unchanged.
 */
package app.review

import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem

class RadioClickLambda(val holder: ReviewAnswerListViewHolder) : Function2<DisruptionComponent?,
        DisruptionItem?, Unit> {
    override fun invoke(answer: DisruptionComponent?, element: DisruptionItem?) {
        holder.setItemChanged(answer, element)
    }
}
