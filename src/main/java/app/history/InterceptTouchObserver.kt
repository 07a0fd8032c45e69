/*
 * On each expand flag, resizes the header spacer, attaches the drag-guarding touch listener only
 * when expanded with history items, and refreshes the adapter.
 */
package app.history

import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics

class InterceptTouchObserver(
    val owner: ShoppingHistoryView
) : Observer<Boolean> {

    override fun onChanged(isExpand: Boolean) {
        owner.applyHeaderMargin(isExpand)

        // Uses the emitted value rather than the view model's flag, and reports failures to
        // Crashlytics instead of letting the observer throw.
        try {
            val rs = owner.binding.recyclerShopping
            val listener = owner.listener
            if ( isExpand ) {
                if (owner.viewModel.getShoppingHistoryCount() == 0) {
                    rs.removeOnItemTouchListener(listener)
                } else {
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
    }
}
