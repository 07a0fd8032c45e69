/*
 * Connects a filter popup to TopGiftViewHolder: a row pick in the popup list goes to
 * selectSubFilter with the stored select mode, filter and label.
 */
package app.gift.view

import android.widget.TextView
import app.filter.listener.PopupListener
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter

class SubFilterListener(val host: TopGiftViewHolder, val isSingleSelect:Boolean, val filter:ProdFilter?, val textView: TextView) : PopupListener {
    override fun onBasicPopupListener(index: Int) {

    }

    override fun onRecyclerListener(groupIndex: Int, position: Int) {
        host.selectSubFilter(isSingleSelect, position, filter, textView)
    }
}
