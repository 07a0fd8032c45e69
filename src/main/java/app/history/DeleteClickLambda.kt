/*
 * Handles a delete tap on a history row: when the history is expanded it tags and deletes that
 * row, otherwise the tap only asks to expand.
 */
package app.history

class DeleteClickLambda(
    val owner: ShoppingHistoryView
) : Function3<Int, Int, String, Unit> {

    /**
     * nameResId and label are not used; only index picks the row to delete.
     */
    override fun invoke(
        nameResId: Int,
        index: Int,
        label: String
    ) {
        val vm = owner.viewModel
        if (vm.isShoppingExpanded) {
            vm.sendMyHistoryTagging("쇼핑히스토리_히스토리개별삭제", "")
            vm.deleteItem(index)
        } else {
            owner.onExpandHistoryShopping?.invoke()
        }
    }
}
