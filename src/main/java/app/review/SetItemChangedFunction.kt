/*
 * Passes a group and its item list unchanged to the owner's setItemChanged. Its type matches
 * CheckBoxListAdapter.onCheckBoxClick.
 */
package app.review

import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem

class SetItemChangedFunction(private val owner: CheckboxAnswerViewHolder)
    : Function2<DisruptionComponent, ArrayList<DisruptionItem>, Unit> {

    override fun invoke(group: DisruptionComponent, items: ArrayList<DisruptionItem>) {
        this.owner.setItemChanged(group, items)
    }

}
