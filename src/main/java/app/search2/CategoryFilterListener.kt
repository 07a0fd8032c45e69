/*
 * Backs a filter popup on the category screen. Row taps flip isSelected on each sub-filter.
 * Closing the popup writes the selected names into the given TextView and reloads products from
 * page 0. The reset count clears every flag and the label, then returns without a reload.
 */
package app.search2

import android.widget.TextView
import app.filter.listener.PopupListener
import app.util2.CommonUtil
import app.util2.HangulUtils
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity

class CategoryFilterListener(
    private val view: TextView,
    private val defaultText: String,
    private val filterList: List<ProdSubFilter>?,
    private val activity: CategoryActivity
) : PopupListener {

    private val multiSelect: Boolean = false

    override fun onBasicPopupListener(selectedCount: Int) {
        val selectedBuf = StringBuffer()
        // A count of 8468 takes the reset path shown below. It returns early, so loadProducts at
        // the end is not reached.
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
                        // Names are joined with commas in list order, so selected rows A and C
                        // give "A,C". The empty-buffer check keeps a leading comma off.
                        if ("" == selectedBuf.toString()) {
                            selectedBuf.append(filter.name)
                        } else {
                            selectedBuf.append(",").append(filter.name)
                        }
                    }
                }
            }
            if (HangulUtils.isEmpty(selectedBuf.toString())) {
                view.setText(defaultText)
                view.setSelected(false)
            } else {
                view.setText(selectedBuf)
                view.setSelected(true)
            }

            // multiSelect is a constant false, so this branch does not run and the My Skin toggle
            // keeps its state.
            if (multiSelect) {
                activity.binding.filterView.lvMySkin.isSelected = false
            }
        }
        activity.loadProducts(0, true)
    }

    override fun onRecyclerListener(type: Int, position: Int) {
        val filter = filterList!!.get(position)
        // A type of 0 deselects the row and any other value selects it. A null entry is skipped by
        // the safe call.
        filter?.isSelected = type != 0
    }
}
