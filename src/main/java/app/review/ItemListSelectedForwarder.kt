/*
 * Relays ReviewItemAdapter's list-selection event to the view holder. All six arguments are passed
 * unchanged to setItemListSelected, which is read at each call, and nothing happens while it is
 * null.
 */
package app.review

import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.review.request.SurveyRequest

class ItemListSelectedForwarder(
    private val holder: ReviewGroupListViewHolder
) : Function6<Boolean, Int, DisruptionComponent?, ArrayList<DisruptionItem>?, Boolean, SurveyRequest?, Unit> {
    override fun invoke(
        selected: Boolean,
        position: Int,
        component: DisruptionComponent?,
        items: ArrayList<DisruptionItem>?,
        flag: Boolean,
        request: SurveyRequest?
    ) {
        holder.setItemListSelected?.invoke(selected, position, component, items, flag, request)
    }

}
