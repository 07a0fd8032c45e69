/*
 * Handles taps on the search detail category tab strip. A single tap picks a category serial
 * number, logs a click event and reloads the product list, while a double tap is only logged.
 */
package app.search2

import app.analytics.EventTracker
import app.util2.AppLog
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.SlidingTabStrip

class CategoryTabClickListener(private val activity: SearchDetailActivity, private val defaultCategorySn: Long): SlidingTabStrip.OnTabClickListener{
    override fun onDoubleClickItem(position: Int) {
        AppLog.debug("onDoubleClickItem : $position")
    }

    override fun onSingleClickItem(position: Int) {
        AppLog.debug("onSingleClickItem : $position")
        // Tab 0 stands for the default category, so tab n maps to subCategoryList[n-1]; for
        // example, tab 2 selects the second subcategory. An empty list also falls back to the
        // default, which avoids an index error.
        activity.selectedCategorySn = if(position == 0 || activity.subCategoryList.size == 0)  defaultCategorySn else activity.subCategoryList[position -1].displayCategorySn

        EventTracker.sendApClick(
            "검색", "검색", "검색_결과_카테고리",
            "중분류 레벨"
        )
        // Runs after selectedCategorySn is set, so the request starting at 0 uses the newly chosen
        // category.
        activity.requestProductList(0, true)
    }

}
