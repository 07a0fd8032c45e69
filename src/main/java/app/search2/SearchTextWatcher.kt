/*
 * Shows the clear-text icon in the search header while the search field has text, and hides it
 * when the field is empty. Only onTextChanged does any work.
 */
package app.search2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

/**
 * 검색어 입력창 리스너
 */
class SearchTextWatcher(private val activity: SearchDetailActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Checked on every change, so deleting the last character hides the icon at once.
        if (charSequence.toString() == "") {
            activity.binding.topView.searchButtonTextDelImageView.visibility = View.GONE
        } else {
            activity.binding.topView.searchButtonTextDelImageView.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
