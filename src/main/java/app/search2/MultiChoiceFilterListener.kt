/*
 * Drives a multi-choice filter on the search detail screen. Row taps set or clear isSelected on
 * the sub-filters. Closing the popup joins the selected names onto the TextView, sends them for
 * tracking, clears the My Skin toggle when the listener was built with resetMySkin, and requests
 * products from page 0. The reset count clears all flags and returns before any of that.
 */
package app.search2

import android.widget.TextView
import app.filter.listener.PopupListener
import app.util2.CommonUtil
import app.util2.HangulUtils
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

class MultiChoiceFilterListener(
    private val view: TextView,
    private val defaultText: String,
    private val filterList: List<ProdSubFilter>?,
    private val activity: SearchDetailActivity,
    private val filter: ProdFilter,
    private val resetMySkin: Boolean
) : PopupListener {
    override fun onBasicPopupListener(selectedCount: Int) {
        val selectedBuf = StringBuffer()
        // The 8468 reset path also skips the tracking call and the My Skin change below.
        if (selectedCount == 8468) {
            // 초기화 버튼을 눌렀을때
            view.isSelected = false
            view.text = defaultText
            if (filterList != null) {
                for (filter in filterList) {
                    filter?.isSelected = false
                }
            }
            return
        } else {
            if (!CommonUtil.isEmpty(filterList)) {
                for (filter in filterList!!) {
                    if (filter != null && filter.isSelected) {
                        // For example, selected rows A and B produce "A,B". The first name is
                        // added without a comma.
                        if ("" == selectedBuf.toString()) {
                            selectedBuf.append(filter.name)
                        } else {
                            selectedBuf.append(",").append(filter.name)
                        }
                    }
                }
            }
            // Tracking is sent only for a non-empty selection. It uses the same comma-joined
            // string that is shown on screen.
            val emptySelection = HangulUtils.isEmpty(selectedBuf.toString())
            if (emptySelection) {
                view.text = defaultText
                view.isSelected = false
            } else {
                view.text = selectedBuf
                view.isSelected = true
                val value = selectedBuf.toString()
                activity.sendTrackDataMultiChoiceFilter(filter, value)
            }
            // resetMySkin is fixed when the listener is built. When it is true, any non-reset
            // close deselects My Skin, even if nothing was chosen.
            if (resetMySkin) {
                activity.binding.filterView.lvMySkin.isSelected = false
            }
        }
        activity.requestProductList(0, true)
    }

    override fun onRecyclerListener(type: Int, position: Int) {
        val filter = filterList!!.get(position)
        // A type of 0 deselects the row and any other value selects it. A null entry is skipped.
        filter?.isSelected = type != 0
    }
}
