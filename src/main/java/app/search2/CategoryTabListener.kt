/*
 * Handles taps on the search result category tab strip. A single tap logs the index, sends a
 * category click event and passes the index and the possibly null category list to the activity's
 * onClickCategory. A double tap is only logged.
 */
package app.search2

import app.analytics.EventTracker
import app.home3.Category
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.SlidingTabStrip
import app.util2.AppLog

class CategoryTabListener(
    private val activity: SearchDetailActivity,
    private val categories: List<Category>?,
) : SlidingTabStrip.OnTabClickListener {

    override fun onDoubleClickItem(index: Int) {
        AppLog.debug("onDoubleClickItem : $index")
    }

    override fun onSingleClickItem(index: Int) {
        AppLog.debug("onSingleClickItem : $index")

        EventTracker.sendApClick(
            "검색",
            "검색",
            "검색_결과_카테고리",
            "대분류 레벨",
        )

        activity.onClickCategory(index, categories)
    }
}
