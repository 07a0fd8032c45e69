/*
 * On each new history list, re-syncs the list's touch listener with the expanded flag and the item
 * count, refreshes the adapter, pushes the new list into it and then asks for an action-bar update
 * with 0.
 */
package app.history

import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem

class HistoryListObserver (
    val owner: ShoppingHistoryView
) : Observer<List<SearchHistoryItem>> {

    override fun onChanged(list: List<SearchHistoryItem>) {
        val isExpand = owner.viewModel.isShoppingExpanded
        try {
            val rs = owner.binding.recyclerShopping
            val listener = owner.listener
            if ( isExpand ) {
                if (owner.viewModel.getShoppingHistoryCount() == 0) {
                    rs.removeOnItemTouchListener(listener)
                } else {
                    // The listener is removed before it is added again so repeated emissions never
                    // register it twice; it stays attached only while expanded with at least one
                    // item.
                    try {
                        rs.removeOnItemTouchListener(listener)
                    } catch (e: Exception) {
                    }
                    rs.addOnItemTouchListener(listener)
                }
            } else {
                rs.removeOnItemTouchListener(listener)
            }
            owner.historyAdapter.refreshList()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Runs even if the block above failed, so the adapter still gets the new list.
        owner.historyAdapter.refreshList(list)
        owner.updateActionBar?.invoke(0)
    }
}
