/*
 * Turns the Enter key in the search bar into a self search with the bar's current text, then hides
 * the keyboard.
 */
package app.search2

import android.view.KeyEvent
import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity
import com.alvobex.amorepacificmall.data.model.SearchResultBuilder
import app.util2.CommonUtil

class SearchKeyListener(private val activity: SearchActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        with(activity) {
            // Only key-down is handled, so one Enter press searches once; the matching key-up
            // returns false.
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    val keyword = binding.headerSearchBarEditText.text.toString()
                    doSearch(SearchResultBuilder.SearchType.SelfSearch.index, keyword, true)
                    CommonUtil.hideKeyBoard(this, binding.headerSearchBarEditText)
                    // Returning true consumes the Enter event so the field does not handle it
                    // further; all other keys return false.
                    return true
                }
            }
            return false
        }
    }
}
