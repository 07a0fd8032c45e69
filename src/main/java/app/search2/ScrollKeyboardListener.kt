/*
 * Scroll listener whose behaviour depends on type. For the search screen (type 0), it hides the
 * soft keyboard when the barcode layout is visible and the scroll view has left the top; for any
 * other type, it notifies the floating buttons.
 */
package app.search2

import android.view.View
import android.view.ViewTreeObserver
import app.filter.listener.FloatingListener
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns

class ScrollKeyboardListener(private val target: FloatingListener, private val type: Int): ViewTreeObserver.OnScrollChangedListener {

    /**
     * Selects the search screen branch; any other type value falls through to the floating-button
     * branch.
     */
    private val FROM_SEARCH_ACTIVITY = 0

    override fun onScrollChanged() {
        when (type) {
            FROM_SEARCH_ACTIVITY -> {
                // Assumes a target passed with type 0 is a SearchActivity; any other target throws
                // ClassCastException here.
                val searchActivity = target as SearchActivity
                if (searchActivity.binding.lyBarcode.visibility == View.VISIBLE) {
                    // A scrollY of 0 means the view is at its top, so the keyboard stays open
                    // there.
                    if (searchActivity.binding.nsSearch.scrollY != 0) {
                        CommonUtil.hideKeyBoard(
                            searchActivity,
                            searchActivity.binding.headerSearchBarEditText
                        )
                    }
                }
            }
            // every other type forwards the scroll to the floating buttons
            else -> {
                FloatingBtns.notifyFloatingScroll(target)
            }
        }
    }


}
