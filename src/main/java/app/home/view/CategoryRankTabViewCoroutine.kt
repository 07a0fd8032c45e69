/*
 * Adds one CategoryRankPrdItemFragment per tab to the pager, then passes the tab count to
 * setRandomIndex; null tabs do nothing.
 */
package app.home.view

import app.brand.CategoryRankTab

class CategoryRankTabViewCoroutine(val tabs: ArrayList<*>?, val viewHolder: CornerTabHolder) {
    fun run(){
        if (tabs != null) {
            // Every element must be a CategoryRankTab, or the cast throws.
            tabs.forEachIndexed { index , tabItem ->
                viewHolder.pagerAdapter.addFragment(CategoryRankPrdItemFragment.newInstance(
                    index, viewHolder.context, tabItem as CategoryRankTab, viewHolder.valnoRenViewModel))
            }
            viewHolder.setRandomIndex(tabs.size)
        }
    }
}
