/*
 * Reacts to filter data from a filter map builder. When the item's value matches the shop key and
 * its first sub-filter value is "true", ignoring case, the fragment's shop label is shown;
 * otherwise it is hidden.
 */
package app.base

import android.view.View
import app.filter.FilterMapBuilder
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter

class ShopFilterListener(val fragment: PacificShopTabFragment) : FilterMapBuilder.CustomFilterListener {


    override fun setCustomFilterData(item: ProdFilter?) {
        item?.run{
            if ("pacificShop" == item.value) {
                // A null item or an item with another value leaves the label untouched. An empty
                // sub-filter list hides it.
                val subSize = item.subFilter.size

                //pshop select menu
                if (subSize > 0
                    && "true".equals(item.subFilter[0].value, true)) {

                    //update ui
                    fragment.binding!!.filterView.tvPshop.visibility = View.VISIBLE

                } else {
                    //update ui
                    fragment.binding!!.filterView.tvPshop.visibility = View.GONE
                }
            }
        }
    }
}
