/*
 * Handles a tap on a history row: when expanded it passes the item and button flag to gotoDetail,
 * otherwise it tags the entry and asks the host to expand.
 */
package app.history

import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem

class ItemClickLambda(
    val owner: ShoppingHistoryView
) : Function3<Int, Boolean, SearchHistoryItem?, Unit> {

    override fun invoke(
        index: Int,
        isButton: Boolean,
        item: SearchHistoryItem?
    ) {
        val context = owner.context
        val vm = owner.viewModel
        if (vm.isShoppingExpanded) {
            vm.gotoDetail(context, isButton, item)
        } else {
            vm.sendMyHistoryTagging("쇼핑히스토리_히스토리진입", "")
            owner.onExpandHistoryShopping?.invoke()
        }
    }
}
