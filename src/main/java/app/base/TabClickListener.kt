/*
 * Handles taps on a sliding tab strip. A single tap stores the chosen category serial, reloads
 * products from page 0, then sends a tagging event; a double tap is only logged.
 */
package app.base

import app.analytics.TabTagging
import app.util2.AppLog
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.SlidingTabStrip

class TabClickListener(val tabFragment: PacificShopTabFragment, val allCategorySn:Long) : SlidingTabStrip.OnTabClickListener {


    override fun onDoubleClickItem(tab: Int) {
        AppLog.d("onDoubleClickItem : $tab")
    }

    override fun onSingleClickItem(tab: Int) {
        AppLog.d("onSingleClickItem : $tab")

        //update current category
        tabFragment.selectedCategorySn =
            if (tab == 0) allCategorySn else tabFragment.subCategories[tab - 1].displayCategorySn

        tabFragment.loadProducts(0, true, true)

        // Tagging runs after the load inside a try, so an exception from the lookup or tagging
        // cannot undo the load already started.
        try {
            TabTagging.sendPacificShopTabTagging(
                "퍼시픽샵_카테고리탭",
                tabFragment.subCategories[tab - 1].name
            )
        } catch (e: java.lang.Exception) {

        }
    }
}
