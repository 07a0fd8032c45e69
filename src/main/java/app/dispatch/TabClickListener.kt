/*
 * Reacts to taps on the showroom tab strip: a single tap sends a tagging event with the category
 * name and loads that category's brands into the holder's pager. An index outside the category
 * list yields null and does nothing; double taps are ignored.
 */
package app.dispatch

import app.analytics.TabTagging
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.HomeSlidingTabStrip.TabItemClickListener

class TabClickListener(val viewHolder: ShowRoomViewHolder) : TabItemClickListener {
    override fun onDoubleClickItem(index: Int) {
    }

    override fun onSingleClickItem(index: Int) {
        var cateData = try {
            viewHolder.tabCategories?.get(index)
        } catch (e: java.lang.Exception) {
            null
        }

        if (cateData != null) {

            try {
                TabTagging.sendBrandTabTagging("브랜드매장_showroom 카테고리탭", cateData?.displayCateName)
            } catch (e: java.lang.Exception) {
            }

            try {
                viewHolder.brandPagerAdapter.setData(cateData?.brands)
            } catch (e: java.lang.Exception) {
            }


        }
    }
}
