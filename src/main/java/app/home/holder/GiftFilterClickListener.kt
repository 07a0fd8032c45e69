/*
 * Dispatches clicks for a gift filter view by a fixed type: 0 reports the sort options and 1 the
 * price list, each with the clicked TextView, 2 toggles packaging selection, and any other type
 * opens the tooltip.
 */
package app.home.holder

import android.view.View
import android.widget.TextView
import com.alvobex.amorepacificmall.app.screen.gift.view.item.GiftFilterView

class GiftFilterClickListener(private val view: GiftFilterView, private val type: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> view.filterModel.sortType?.let { view.onFilterClicked?.invoke(true, it, v as TextView) }
            1 -> view.filterModel.priceList?.let { view.onFilterClicked?.invoke(false, it, v as TextView) }
            2 -> {
                view.binding.btnGiftPackaging.isSelected = !v.isSelected
                view.onGiftPackagingClick?.invoke(view.binding.btnGiftPackaging.isSelected)
            }
            else -> view.onTooltipClick?.invoke()
        }
    }

}
