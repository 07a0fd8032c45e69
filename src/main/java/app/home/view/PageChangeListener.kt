/*
 * On each ViewPager2 page selection, posts an AutoScrollAction for the tabs 100 ms later,
 * refreshes the tab item through setMoreLayout's callback, then sends tab tagging.
 */
package app.home.view

import androidx.viewpager2.widget.ViewPager2
import app.util.AutoScrollAction

private class PageChangeListener (val holder: CornerTabHolder): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        holder.binding.tabs.postDelayed(
            AutoScrollAction(holder, position), 100
        )
        holder.setMoreLayout(position) { posit, coo ->
            holder.refreshTabItem(coo, posit)
        }
        holder.sendTabTagging(position)
    }
}
