/*
 * Forwards each text change in a watched field to the search screen's onTextChangedSearch, passing
 * the full current text; the before and after callbacks do nothing.
 */
package app.search2

import android.text.Editable
import android.text.TextWatcher
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity

class SearchActivityTextWatcher(private val activity: SearchActivity): TextWatcher{
    override fun afterTextChanged(editable: Editable) {
        // do nothing.
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // do nothing.
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Runs on every edit, including programmatic setText calls, and receives the whole text
        // rather than just the changed range.
        activity.onTextChangedSearch(charSequence)
    }
}
