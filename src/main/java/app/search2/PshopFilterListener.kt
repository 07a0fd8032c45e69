/*
 * Reacts to custom filter data by toggling the Pshop label in the filter view. Only a filter whose
 * value is "pacificShop" is considered; the label shows when its first sub-filter's value is
 * "true" in any letter case, and hides otherwise.
 */
package app.search2

import android.view.View
import app.filter.FilterMapBuilder
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

class PshopFilterListener(private val activity: SearchDetailActivity): FilterMapBuilder.CustomFilterListener {
    override fun setCustomFilterData(filter: ProdFilter?) {
        // A null filter or any other filter value leaves the label unchanged.
        filter?.let { filter ->
            if ("pacificShop" == filter.value) {
                // The size check guards the index, and an empty sub-filter list hides the label.
                if (filter.subFilter.size > 0 && "true".equals(filter.subFilter[0].value, true)) {
                    activity.binding.filterView.tvPshop.visibility = View.VISIBLE
                } else {
                    activity.binding.filterView.tvPshop.visibility = View.GONE
                }
            }
        }
    }
}
