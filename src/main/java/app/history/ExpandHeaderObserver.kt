/*
 * Resizes the shopping header's top spacer to match each Boolean the LiveData emits.
 */
package app.history

import androidx.lifecycle.Observer

class ExpandHeaderObserver(
    val owner: ShoppingHistoryView
) : Observer<Boolean> {

    override fun onChanged(isExpand: Boolean) {
        owner.applyHeaderMargin(isExpand)
    }
}
