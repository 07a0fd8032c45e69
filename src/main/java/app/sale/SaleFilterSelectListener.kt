/*
 * Handles a choice in a sort filter popup by clearing the filter's previous selection, marking the
 * picked sub-filter and showing its name in the label view. It then stores the sub-filter's index
 * on the fragment and requests product data again. Only the recycler callback acts, because the
 * basic popup callback is empty.
 */
package app.sale

import android.widget.TextView
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import app.util2.ProdFilterHelper
import app.filter.listener.PopupListener

class SaleFilterSelectListener(
    private val filter: ProdFilter,
    private val subFilters: List<ProdSubFilter>,
    private val nameView: TextView,
    private val fragment: SaleTabFragment) : PopupListener {
    override fun onBasicPopupListener(index: Int) {}
    override fun onRecyclerListener(index: Int, subIndex: Int) {
        ProdFilterHelper.setResetSelectedAttr(filter)
        // subIndex must be a valid index into subFilters, or this line throws
        // IndexOutOfBoundsException.
        subFilters[subIndex].isSelected = true
        nameView.isSelected = true
        nameView.text = subFilters[subIndex].name
        fragment.selectedSortIndex = subIndex
        fragment.requestProductData(0)
    }
}
